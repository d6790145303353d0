package dynamic.school.data.enums

/** What was done to a listed homework or assignment. */
enum class EditDelete { EDIT, DELETE }
