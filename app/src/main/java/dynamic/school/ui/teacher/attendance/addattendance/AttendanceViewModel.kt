package dynamic.school.ui.teacher.attendance.addattendance

import dynamic.school.ui.common.BaseViewModel

class AttendanceViewModel : BaseViewModel()
