// Stand-in for the socialbase downloader SDK's AIDL download task (the SDK ships only inside the Pangle AAR,
// which no registry serves); only the members DownloadManagerStub implements.
package download;

import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import contract.*;

public interface IDownloadManager extends IInterface {
    DownloadInfo getDownloadInfo() throws RemoteException;

    ITaskSnapshot getTaskSnapshot() throws RemoteException;

    IDownloadListener getTaskByIndex(int index) throws RemoteException;

    IDownloadInfoCallback getInfoList() throws RemoteException;

    ILogger getLogger() throws RemoteException;

    IErrorCallback getListener() throws RemoteException;

    IListenerRegistry getHandler() throws RemoteException;

    IRangeProvider getMonitor() throws RemoteException;

    IResultCallback getCallback() throws RemoteException;

    IJsonCallback getRemoteCallback() throws RemoteException;

    IUriResolver getUriResolver() throws RemoteException;

    int getTaskCount() throws RemoteException;

    IDownloadInfoSet getAllInfos() throws RemoteException;

    int getSegmentCount(int index) throws RemoteException;

    ISegment getSegment(int index) throws RemoteException;

    IDownloadListener getSegmentAt(int index, int position) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub, this has no asInterface or onTransact, so incoming binder
     * calls never reach these methods.
     */
    abstract class Stub extends BinderStub implements IDownloadManager {
    }
}
