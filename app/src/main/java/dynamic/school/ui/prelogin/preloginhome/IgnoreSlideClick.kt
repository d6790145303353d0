package dynamic.school.ui.prelogin.preloginhome

/** A tap on a slide does nothing. */
object IgnoreSlideClick : (Any?) -> Unit {
    override fun invoke(item: Any?) {}
}
