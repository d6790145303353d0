package dynamic.school.utils

/** Where the sound recorder writes its recording; set each time a recording starts. */
object StorageUtils {
    var filePath: String = ""
}
