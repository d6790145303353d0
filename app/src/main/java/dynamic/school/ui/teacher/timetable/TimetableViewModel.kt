package dynamic.school.ui.teacher.timetable

import dynamic.school.ui.common.BaseViewModel

class TimetableViewModel : BaseViewModel()
