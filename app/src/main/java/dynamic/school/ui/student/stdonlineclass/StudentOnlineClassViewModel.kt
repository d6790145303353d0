package dynamic.school.ui.student.stdonlineclass

import dynamic.school.ui.common.BaseViewModel

class StudentOnlineClassViewModel : BaseViewModel()
