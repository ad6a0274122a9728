package tasks

import com.calleza.kukadian.utils.Electrocardiogram

/** Redraws the electrocardiogram view about 60 times a second for as long as the view holds this task. */
class ElectrocardiogramTask(private val view: Electrocardiogram) : Runnable {
    override fun run() {
        // Clearing or replacing view.task stops the loop at its next run.
        if (view.task !== this) return
        view.invalidate()
        // 16 ms is about 1000 / 60.
        view.postDelayed(this, 16)
    }
}
