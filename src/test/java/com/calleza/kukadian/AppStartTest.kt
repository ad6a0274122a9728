/*
 * Checks that Robolectric builds the manifest's Application, that KuKaApp.mContext holds that same
 * instance, and that the app's resources resolve.
 */
package com.calleza.kukadian

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationComesFromTheManifestWithTheAppsResources() {
        val app = RuntimeEnvironment.getApplication() as KuKaApp
        assertSame(app, KuKaApp.mContext)
        assertEquals("KuKa", app.getString(R.string.app_name))
    }
}
