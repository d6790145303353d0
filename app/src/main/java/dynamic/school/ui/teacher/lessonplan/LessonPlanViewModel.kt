package dynamic.school.ui.teacher.lessonplan

import dynamic.school.ui.common.BaseViewModel

class LessonPlanViewModel : BaseViewModel()
