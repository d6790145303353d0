package dynamic.school.data.model

import java.io.File

/** A file attached to an answer, under the name it is sent with. */
data class AttachFileModel(val name: String, val file: File)
