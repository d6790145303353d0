/*
 * Routes many unrelated click behaviours for teacher screens through one View.OnClickListener
 * type. Each public secondary constructor pairs a fixed action id with a typed target and payload
 * and hands them to the private primary constructor, which stores them untyped. When a click
 * arrives, onClick switches on that id, casts target and payload back to the types that
 * constructor accepted, and runs that behaviour. Some branches only forward the payload to a
 * callback, others change fragment or adapter state and reload, and the lesson-update branch opens
 * a dialog whose date button gets another instance of this class.
 */
package dynamic.school.ui.teacher.attendance.attendancesummary.classwise

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref

import dynamic.school.data.model.commonmodel.CasTypeModel
import dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel
import dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel
import dynamic.school.data.model.teachermodel.GetGroupObtainMarkResponse
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.model.teachermodel.attendance.ClassWiseAttendanceSummaryResponse
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse
import dynamic.school.databinding.AddClassBinding
import dynamic.school.databinding.CallDialogBinding
import dynamic.school.databinding.ExpandableSectionBinding
import dynamic.school.databinding.FilePickerBinding
import dynamic.school.databinding.HomeworkPagerBinding
import dynamic.school.databinding.LessonFormBinding
import dynamic.school.databinding.LessonUpdateDialogBinding
import dynamic.school.databinding.SwitchViewsBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.studentremarks.StudentRemarksClickListener
import dynamic.school.ui.student.base.StudentBaseFragment
import dynamic.school.ui.teacher.homeworkandassignment.checkhomework.CheckHomeworkFragment
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.classwisehwbulkcheck.ClasswiseHwBulkCheckFragment
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.HomeworkDetailsBottomSheet
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1.HomeworkDetailsListFragment
import dynamic.school.ui.teacher.lessonplan.addlesson.AddLessonAdapter
import dynamic.school.ui.teacher.lessonplan.addlesson.LessonItemAdapter
import dynamic.school.ui.teacher.lessonplan.createlessonplan.DismissClickListener
import dynamic.school.ui.teacher.lessonplan.createlessonplan.TopicDateCallback
import dynamic.school.ui.teacher.lessonplan.LessonPlanFragment
import dynamic.school.ui.teacher.lessonplan.NewLessonDateCallback
import dynamic.school.ui.teacher.lms.lmsdetails.video.LmsVideoFragment
import dynamic.school.ui.teacher.marks.classtest.ClassTestFragment
import dynamic.school.ui.teacher.marks.classtest.DatePickerResultHandler
import dynamic.school.ui.teacher.marks.marksentry.MarkEntryFragment
import dynamic.school.ui.teacher.onlineclass.addClass.AddOnlineClassFragment
import dynamic.school.ui.teacher.resultsummary.GetObtainMarkModel
import dynamic.school.utils.DatePickerHelper
import dynamic.school.utils.StorageUtils
import iamutkarshtiwari.github.io.ananas.editimage.fragment.AddTextFragment
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

import java.io.File

/**
 * Shared click listener; [actionId] selects which behaviour runs for the given target and payload.
 */
class DispatchingClickListener private constructor(private val actionId: Int,
                               private val target: Any?,
                               private val payload: Any?) : View.OnClickListener {

    /**
     * Every public constructor fixes one distinct id from 0 to 26, and the primary constructor is
     * private, so onClick's casts can only see the type pair its matching constructor took; the
     * argument order here decides which object is target and which is payload.
     */
    constructor(fragment: Fragment, callDialog: CallDialogBinding) : this(24, fragment, callDialog)

    constructor(data: HomeworkDetailsModel, fragment: HomeworkDetailsListFragment) : this(9, data, fragment)

    constructor(
        data: LessonPlanByClassSubjectResponse.LessonItem.TopicItem,
        viewHolder: LmsVideoFragment.LmsVideoFragmentHolder
    ) : this(17, data, viewHolder)

    constructor(item: LessonPlanByClassSubjectResponse.LessonItem, lessonItemAdapter: LessonItemAdapter) :
            this(14, item, lessonItemAdapter)

    constructor(binding: FilePickerBinding, lessonPlan: LessonPlanFragment) : this(11, binding, lessonPlan)

    constructor(binding: LessonUpdateDialogBinding, fragmentManager: FragmentManager) :
            this(16, binding, fragmentManager)

    constructor(binding: AddClassBinding, fragment: AddOnlineClassFragment) : this(21, binding, fragment)

    /**
     * The arguments are stored swapped: the callback becomes target and the binding becomes
     * payload, which is the order branch 3 casts them back in.
     */
    constructor(expandableSection: ExpandableSectionBinding, callback: Function1<*, *>) :
            this(3, callback, expandableSection)

    constructor(binding: HomeworkPagerBinding, fragment: CheckHomeworkFragment) : this(6, binding, fragment)

    /**
     * Both arguments have the same binding type, so target is the view set that gets hidden and
     * payload is the one whose main layout is shown.
     */
    constructor(custom: SwitchViewsBinding, switchMains: SwitchViewsBinding) : this(7, custom, switchMains)

    constructor(fragment: ClassWiseAttSummaryFragment, subject: SubjectModel) : this(1, fragment, subject)

    constructor(fragment: ClasswiseHwBulkCheckFragment, data: HomeworkDetailsModel) : this(8, fragment, data)

    constructor(
        adapter: LessonItemAdapter.TopicItemAdapter,
        holder: LessonItemAdapter.TopicItemAdapter.TopicItemViewHolder
    ) : this(13, adapter, holder)

    constructor(adapter: AddLessonAdapter, holder: AddLessonAdapter.AddLessonViewHolder) : this(15, adapter, holder)

    constructor(
        lessonPlan: LessonPlanFragment,
        topicItem: LessonPlanByClassSubjectResponse.LessonItem.TopicItem
    ) : this(10, lessonPlan, topicItem)

    /**
     * The Ref.ObjectRef holder is passed on unchanged, so the date picker's handler in branch 18
     * and whoever created the holder share the same object.
     */
    constructor(fragment: ClassTestFragment, date: Ref.ObjectRef<*>) : this(18, fragment, date)

    constructor(fragment: MarkEntryFragment, casType: CasTypeModel) : this(19, fragment, casType)

    constructor(fragment: MarkEntryFragment, subject: SubjectModel) : this(20, fragment, subject)

    constructor(fragment: AddTextFragment, deleteView: View) : this(26, fragment, deleteView)

    constructor(callBack: Function1<*, *>, dialog: AlertDialog) : this(25, callBack, dialog)

    constructor(callback: Function1<*, *>, data: PastOnlineClassListModel.DataColl) : this(22, callback, data)

    constructor(callback: Function1<*, *>, data: GetGroupObtainMarkResponse.DataColl) : this(4, callback, data)

    constructor(callback: Function1<*, *>, data: GetObtainMarkModel) : this(23, callback, data)

    constructor(callback: Function1<*, *>, card: HomeNestedCardModel) : this(5, callback, card)

    constructor(callback: Function1<*, *>, data: ClassWiseAttendanceSummaryResponse) : this(0, callback, data)

    constructor(callback: Function2<*, *, *>, data: OnlineClassAttendanceModel.DataColl) : this(2, callback, data)

    /**
     * The adapter comes through a Ref.ObjectRef holder, so branch 12 reads its element only at
     * click time, not when this listener is built.
     */
    constructor(adapterRef: Ref.ObjectRef<*>, binding: LessonFormBinding) : this(12, adapterRef, binding)

    /**
     * Each click dispatches on the stored id; nothing is cached between clicks, so the same
     * instance repeats its behaviour on every tap using the same target and payload.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Branches 0, 4, 22 and 23 do nothing themselves; they forward the stored model to the
            // stored callback.
            0 -> (target as ((ClassWiseAttendanceSummaryResponse) -> Unit)).invoke(payload as ClassWiseAttendanceSummaryResponse)
            1 ->                         {
                val fragment = target as ClassWiseAttSummaryFragment
                val subject = payload as SubjectModel
                // The id is assigned before the reload call, so anything that reads the field
                // during loadSummary sees the newly tapped subject.
                fragment.selectedSubjectId = subject.subjectId
                fragment.loadSummary()
            }

            // The second callback argument is always the fixed string "phone", whatever row was
            // tapped.
            2 -> (target as (OnlineClassAttendanceModel.DataColl, String) -> Unit).invoke(
                payload as OnlineClassAttendanceModel.DataColl,
                "phone"
            )

            3 -> {
                val view = payload as ExpandableSectionBinding
                val callback = target as (Boolean) -> Unit
                // Toggles the section: a visible layout becomes GONE and the callback gets false,
                // anything else (INVISIBLE or GONE) becomes VISIBLE and the callback gets true, so
                // the callback always learns the new state.
                if (view.expandableLayout.visibility == View.VISIBLE) {
                    view.expandableLayout.visibility = View.GONE
                    callback(false)
                } else {
                    view.expandableLayout.visibility = View.VISIBLE
                    callback(true)
                }
            }

            4 -> (target as ((GetGroupObtainMarkResponse.DataColl) -> Unit))
                .invoke(payload as GetGroupObtainMarkResponse.DataColl)

            // The callback is typed to take an Int, so the card's title is handed over as that
            // Int.
            5 -> (target as ((Int) -> Unit)).invoke((payload as HomeNestedCardModel).title)
            6 -> {
                val binding = target as HomeworkPagerBinding
                val fragment = payload as CheckHomeworkFragment
                val current = binding.viewPager.currentItem
                // Moves one page forward but not past the last homework item; with 5 items and the
                // pager on index 4, the test 4 != 4 fails and the page stays put, while on index 2
                // it moves to 3.
                if (current != fragment.homeworkList.size - 1) {
                    binding.viewPager.currentItem = current + 1
                }
            }

            7 -> {
                val custom = target as SwitchViewsBinding
                val switchMains = payload as SwitchViewsBinding
                // Both layouts of the first binding are hidden, not just the custom one, before
                // the second binding's main layout is shown.
                custom.customLayout.visibility = View.GONE
                custom.mainLayout.visibility = View.GONE
                switchMains.mainLayout.visibility = View.VISIBLE
            }

            8 -> {
                val fragment = target as ClasswiseHwBulkCheckFragment
                val data = payload as HomeworkDetailsModel
                // Branches 8 and 9 open the same bottom sheet with the homework under the key
                // "click hw data"; they differ only in which constructor argument carries the
                // fragment and which the data.
                HomeworkDetailsBottomSheet().apply {
                    // The sheet is shown on the activity's fragment manager, not the fragment's
                    // child manager, with the StudentBaseFragment class's simple name as tag.
                    arguments = Bundle().apply { putParcelable("click hw data", data) }
                }.show(fragment.requireActivity().supportFragmentManager, StudentBaseFragment::class.simpleName)
            }

            9 -> {
                val data = target as HomeworkDetailsModel
                val fragment = payload as HomeworkDetailsListFragment
                HomeworkDetailsBottomSheet().apply {
                    arguments = Bundle().apply { putParcelable("click hw data", data) }
                }.show(fragment.requireActivity().supportFragmentManager, StudentBaseFragment::class.simpleName)
            }

            10 -> {
                val lessonPlan = target as LessonPlanFragment
                // The tapped topic is stored on the fragment before the dialog opens, so the
                // dialog's buttons can act on it later.
                lessonPlan.updatingTopic = payload as LessonPlanByClassSubjectResponse.LessonItem.TopicItem
                val context = v.context
                val fragmentManager = lessonPlan.hostFragmentManager
                val binding = DataBindingUtil.inflate<LessonUpdateDialogBinding>(
                    LayoutInflater.from(context),
                    R.layout.dialog_teacher_lesson_update,
                    null,
                    false
                )
                // The date button gets a new instance of this class built from the binding and a
                // FragmentManager, which selects branch 16 of this same switch.
                binding.selectDateButton.setOnClickListener(DispatchingClickListener(binding, fragmentManager))
                binding.saveButton.setOnClickListener(StudentRemarksClickListener(binding))
                binding.cancelButton.setOnClickListener(DismissClickListener)
                // The dialog is built and shown with no reference kept here; the cancel button's
                // listener is the DismissClickListener object.
                val builder = AlertDialog.Builder(context)
                builder.setView(binding.root)
                builder.show()
            }

            11 -> {
                val binding = target as FilePickerBinding
                val lessonPlan = payload as LessonPlanFragment
                // The picked date is handled by NewLessonDateCallback, which gets the file-picker
                // binding; the picker is hosted on the lesson plan's host fragment manager.
                DatePickerHelper.showDatePicker(
                    binding.root.context,
                    NewLessonDateCallback(
                        binding
                    ),
                    lessonPlan.hostFragmentManager
                )
            }

            12 -> {
                val adapterRef = target as Ref.ObjectRef<AddLessonAdapter>
                val binding = payload as LessonFormBinding
                // The adapter is asked to add a lesson with the argument 1, and the add button is
                // then hidden, so this form starts that lesson only once through this button.
                adapterRef.element.addLesson(1)
                binding.addLessonButton.visibility = View.GONE
            }

            13 ->  {
                val adapter = target as LessonItemAdapter.TopicItemAdapter
                val holder = payload as LessonItemAdapter.TopicItemAdapter.TopicItemViewHolder
                // Removes the topic at the holder's current adapter position and then redraws the
                // whole list, so the rows below it shift up by one.
                adapter.items.removeAt(holder.bindingAdapterPosition)
                adapter.notifyDataSetChanged()
            }

            14 -> {
                val item = target as LessonPlanByClassSubjectResponse.LessonItem
                val lessonItemAdapter = payload as LessonItemAdapter
                // Flips the lesson's isExpand flag in the model itself, and the full refresh
                // rebinds every row so the adapter redraws with the new flag.
                item.isExpand = !item.isExpand
                lessonItemAdapter.notifyDataSetChanged()
            }

            15 -> {
                // add new lesson
                val adapter = target as AddLessonAdapter
                val holder = payload as AddLessonAdapter.AddLessonViewHolder
                // The argument is two more than the holder's adapter position, so a tap on the row
                // at position 0 calls addLesson(2) and one at position 3 calls addLesson(5).
                adapter.addLesson(holder.bindingAdapterPosition + 2)
            }

            16 -> {
               val binding = target as LessonUpdateDialogBinding
                val fragmentManager = payload as FragmentManager
                // Reached from the date button of the dialog opened in branch 10;
                // TopicDateCallback gets that dialog's binding, and the picker is hosted on the
                // fragment manager passed along with it.
                DatePickerHelper.showDatePicker(
                    binding.root.context,
                    TopicDateCallback(
                        binding
                    ),
                    fragmentManager
                )
            }

            17 -> {
                val data = target as LessonPlanByClassSubjectResponse.LessonItem.TopicItem
                val viewHolder = payload as LmsVideoFragment.LmsVideoFragmentHolder
                // A placeholder video with the title "This is default title" and empty strings is
                // appended to the topic's own list.
                data.videosColl.add(
                    LessonPlanByClassSubjectResponse.LessonItem.TopicItem.TopicVideo(
                        null, null, "", "", "This is default title", null
                    )
                )
                val videoAdapter = viewHolder.videoAdapter()
                // The adapter list is cleared before the copy, so it ends up as an exact mirror of
                // the topic's videos; adding without clearing would repeat every earlier entry.
                videoAdapter.videos.clear()
                videoAdapter.videos.addAll(data.videosColl)
                videoAdapter.notifyDataSetChanged()
            }


            18 -> {
                val fragment = target as ClassTestFragment
                val date = payload as Ref.ObjectRef<String>
                val context = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                // The picker is hosted on the fragment's child fragment manager, and its handler
                // receives the shared date holder together with the fragment.
                DatePickerHelper.showDatePicker(
                    context,
                    DatePickerResultHandler(
                        date,
                        fragment
                    ),
                    childFragmentManager
                )
            }

            19 -> {
                val fragment = target as MarkEntryFragment
                // The CAS type is assigned before resetAndLoadStudents runs, so the reset and
                // reload start from the newly tapped type.
                fragment.casType = payload as CasTypeModel
                fragment.resetAndLoadStudents()
            }

            20 -> {
                val fragment = target as MarkEntryFragment
                val subject = payload as SubjectModel
                // Same pattern as branch 1: the subject id is stored on the fragment first and
                // loadMarks is called afterwards.
                fragment.subjectId = subject.subjectId
                fragment.loadMarks()
            }

            21 -> {
                val binding = target as AddClassBinding
                val fragment = payload as AddOnlineClassFragment
                // Class and subject are checked only while the checkbox is unchecked; either id
                // still at 0 shows a toast and returns before any request is built or the dialog
                // is dismissed.
                if (binding.checkBox.isChecked.not()) {
                    if (fragment.classId == 0) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Select Class",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (fragment.subjectId == 0) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Select Subject",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                Timber.d("selected section are ${fragment.sectionIds}")
                val topicName = binding.topicInput.text.toString()
                // The checkbox state picks every field: checked sends courseCode null, classCodes
                // 0, the teacher's subject id and the teacherId; unchecked sends courseId,
                // classId, subjectId and teacherCode 0. Section ids and the typed topic are sent
                // in both cases.
                fragment.onClassSelectedListener.onClassSelected(
                    AddOnlineClassFragment.OnlineClassRequest(
                        courseCode = if (binding.checkBox.isChecked) null
                        else fragment.courseId,
                        classCodes = if (binding.checkBox.isChecked) 0
                        else fragment.classId,
                        sectionCodes = fragment.sectionIds,
                        subjectCodeId = if (binding.checkBox.isChecked) fragment.teacherSubjectId
                        else fragment.subjectId,
                        topicName = topicName,
                        teacherCode = if (binding.checkBox.isChecked) fragment.teacherId
                        else 0
                    )
                )
                // The dialog is dismissed only after the request has reached the listener, and
                // only on the paths that passed the checks above.
                fragment.dialog?.dismiss()
            }

            22 -> (target as ((PastOnlineClassListModel.DataColl) -> Unit)).invoke(payload as PastOnlineClassListModel.DataColl)
            23 -> (target as ((GetObtainMarkModel) -> Unit))
                .invoke(payload as GetObtainMarkModel)

            24 -> {
                val fragment = target as Fragment
                val dialogBinding = payload as CallDialogBinding
                val phone = dialogBinding.phoneText.text.toString()
                // The text is read from the dialog field at click time, so edits made after the
                // listener was set are used.
                if (EasyPermissions.hasPermissions(fragment.requireContext(), "android.permission.CALL_PHONE")) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:$phone")
                    try {
                        // The dial intent is started only when the permission is already held; a
                        // failure to start it is caught and shown as a toast with the number.
                        fragment.startActivity(callIntent)
                    } catch (e: Exception) {
                        Toast.makeText(fragment.requireContext(), "Cannot call $phone", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Without the permission nothing is dialled on this click; a request is made
                    // with code 1 and the rationale text shown to the user.
                    EasyPermissions.requestPermissions(
                        fragment,
                        "You need to enable call permission to call this number from your phone.",
                        1,
                        "android.permission.CALL_PHONE"
                    )
                }
            }

            25 -> {
                val callBack = target as ((File) -> Unit)
                val dialog = payload as AlertDialog
                // The File is built from whatever StorageUtils.filePath holds at click time and
                // given to the callback before the dialog is dismissed.
                val file = File(StorageUtils.filePath)
                Timber.d("file is $file")
                callBack.invoke(file)
                dialog.dismiss()
            }

            else -> {
                // Every actionId without its own branch ends up here. Only the AddTextFragment constructor
                // produces such an id (26), so a new id left out of the when would be cast to that class
                // and fail.
                val fragment = target as AddTextFragment
                val deleteView = payload as View
                // The sticker view is removed both from the layout and from the fragment's
                // textStickers list, so the two stay in step.
                fragment.stickerLayout.removeView(deleteView)
                fragment.textStickers.remove(deleteView)
                fragment.stickerLayout.invalidate()
                // After the layout is invalidated, showStickerBorder(null) is called, passing no
                // sticker.
                fragment.showStickerBorder(null)
            }
        }
    }

}
