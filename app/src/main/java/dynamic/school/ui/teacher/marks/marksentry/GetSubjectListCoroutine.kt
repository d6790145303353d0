/*
 * Loads the subjects for one class and section and emits them into the given LiveData scope. When
 * the device has no connected network, it reads the cached subject list from the local DAO, keeps
 * the matching class and section, and leaves one entry per subject id. Otherwise it emits whatever
 * the API returns for the same request. Any exception from the cache or the API is turned into an
 * error resource and emitted in place of a success.
 */
package dynamic.school.ui.teacher.marks.marksentry

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetSubjectListCoroutine(private val viewModel: MarkEntryViewModel,private val classSectionReq:ClassSectionReqModel) {

    suspend fun run(liveDataScope: LiveDataScope<Resource<List<SubjectModel>>>) {

        try {
            val connectivityManager = MyApp.instance.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network, so it is treated the
            // same as being disconnected.
            if (networkInfo == null || !networkInfo.isConnected) {

                // Offline: use cached subjects of the class (and section, unless "0"), one per subject id
                val sectionId = classSectionReq.sectionId
                var offlineSubjectList: List<SubjectModel> = ArrayList<SubjectModel>()
                // A missing cache record or a null list leaves the result empty, and an empty
                // success is still emitted.
                val subjectList = viewModel.dbDao.getSubjectList()?.subjectList
                if (subjectList != null) {
                    offlineSubjectList = subjectList.filter { 
                        (it.classId.toString() == classSectionReq.classId) && (sectionId == "0" || it.sectionId.toString() == sectionId)
                    }
                }

                // groupBy keeps keys in first-seen order, so taking element 0 of each group keeps
                // the first occurrence. For example, subjects A(id 5), B(id 7), C(id 5) become [A,
                // B].
                val withSub = offlineSubjectList.groupBy { subject ->
                    subject.subjectId
                }

                val finalSubjectList = mutableListOf<SubjectModel>()
                withSub.forEach {
                    finalSubjectList.add(it.value[0])
                }

                liveDataScope.emit(Resource.success(finalSubjectList))
                // Returning here stops the offline path from also calling the API.
                return
            }

            liveDataScope.emit(
                Resource.success(
                    viewModel.apiService.getSubjectList(classSectionReq)
                )
            )
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
