package dynamic.school.utils

import java.util.Locale

/** A person's name as shown: words separated by single spaces, each starting with a capital. */
fun String?.formatName(): String =
    this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    } ?: ""
