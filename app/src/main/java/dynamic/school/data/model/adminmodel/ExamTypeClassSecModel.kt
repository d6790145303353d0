package dynamic.school.data.model.adminmodel

import java.io.Serializable

/**
 * An exam type with its class and section, the "examTypeClassSec" argument of the evaluation
 * screens; the admin home opens them with none chosen (null).
 */
class ExamTypeClassSecModel : Serializable
