/*
 * Takes a received file; null is ignored, otherwise the name after the last slash, e.g. rec.mp3
 * from /x/rec.mp3, is added to attachedFiles and the adapter is refreshed with the whole list.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import dynamic.school.data.model.AttachFileModel
import timber.log.Timber
import java.io.File

class FileReceivedCallback (private val fragment:OnlineExamQuestionnaireFragment):Function1<File?,Unit>{
    override fun invoke(receivedFile: File?) {
        Timber.Forest.d("rcv file path is ${receivedFile?.absolutePath} and file is $receivedFile")
        receivedFile?.let { file ->

            val fileName=file.absolutePath.substringAfterLast("/")
            fragment.attachedFiles.add(AttachFileModel(fileName,file))
            fragment.attachmentAdapter().updateFiles(fragment.attachedFiles)
        }
    }
}
