package dynamic.school.ui.prelogin.preloginhome

/**
 * The app's slide timer on the landing screen: shows the next of count slides every 3.2 s.
 */
class SlideTimer(private val host: PreLoginFragment, private val count: Int) : Runnable {
    override fun run() {
        val pager = host.binding.eventRecycler
        pager.currentItem = (pager.currentItem + 1) % count
        host.handler.postDelayed(this, 3200L)
    }
}
