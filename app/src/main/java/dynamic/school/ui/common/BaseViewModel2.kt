package dynamic.school.ui.common

/**
 * The base of the ViewModels whose screens fill the server API and the database in by hand, from
 * AppComponentImpl's providers (AppComponent has no inject method for them).
 */
open class BaseViewModel2 : BaseViewModel()
