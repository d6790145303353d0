package dynamic.school.ui.teacher.absent

import dynamic.school.ui.common.BaseViewModel

class AbsentViewModel : BaseViewModel()
