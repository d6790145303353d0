package dynamic.school.ui.teacher.home

import androidx.lifecycle.Observer
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import timber.log.Timber

/**
 * Shows a value of the teacher home; [mode] says which. 0: the root category cards and 1: the
 * cards of LoadCardsTask, both a list of HomeCategoryCardModel put on the card list; 2: the
 * notices of LoadNoticesTask (a Resource), whose count is shown on the notices button.
 */
class HomeObserver(
    private val fragment: TeacherHomeFragment,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            ROOT_CARDS, LOADED_CARDS -> {
                @Suppress("UNCHECKED_CAST")
                val cards = value as? List<HomeCategoryCardModel> ?: return
                (fragment.binding.rvCards.adapter as? HomeCardAdapter)?.setCategories(cards)
            }
            NOTICES -> {
                val resource = value as? Resource<*> ?: return
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val count = (resource.data as? List<*>)?.filterIsInstance<NoticeModel>()?.size ?: 0
                        val title = fragment.getString(R.string.notices)
                        fragment.binding.btnNotices.text = if (count > 0) "$title ($count)" else title
                    }
                    Resource.Status.ERROR -> Timber.e("notices not loaded: ${resource.exception?.message}")
                    else -> {}
                }
            }
        }
    }

    companion object {
        const val ROOT_CARDS = 0
        const val LOADED_CARDS = 1
        const val NOTICES = 2
    }
}
