/*
 * Pairs class and section ids, and when serialized its keys are the field names.
 */
package dynamic.school.data.model.commonmodel

data class ClassSectionPojo(
    val classId: Int,
    val sectionId: Int
)
