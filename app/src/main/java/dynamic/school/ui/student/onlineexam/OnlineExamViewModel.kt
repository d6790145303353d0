package dynamic.school.ui.student.onlineexam

import dynamic.school.ui.common.BaseViewModel

class OnlineExamViewModel : BaseViewModel()
