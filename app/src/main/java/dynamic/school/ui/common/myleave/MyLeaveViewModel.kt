package dynamic.school.ui.common.myleave

import dynamic.school.ui.common.BaseViewModel

class MyLeaveViewModel : BaseViewModel()
