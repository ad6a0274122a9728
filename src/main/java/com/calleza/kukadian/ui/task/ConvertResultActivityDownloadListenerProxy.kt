/*
 * Forwards Aria download events to a ConvertResultActivity: setListener stores the target, and
 * each callback calls the matching annotated activity method.
 */
package com.calleza.kukadian.ui.task

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * GENERATE BY ARIA, DO NOT MODIFY
 */
class `ConvertResultActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
  /**
   * Null until setListener runs; each callback uses !!, so an event before that throws.
   */
  private var obj: ConvertResultActivity? = null

  override fun setListener(o: Any?) {
    obj = o as ConvertResultActivity?
  }

  override fun onTaskCancel(task: DownloadTask) {
      obj!!.onTaskCancel(task)
  }

  override fun onTaskComplete(task: DownloadTask) {
      obj!!.taskComplete(task)
  }

  override fun onTaskRunning(task: DownloadTask) {
      obj!!.running(task)
  }

  override fun onTaskStop(task: DownloadTask) {
      obj!!.onTaskStop(task)
  }
}
