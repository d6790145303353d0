/*
 * Implements one View.OnClickListener that covers many unrelated click actions. Each secondary
 * constructor fixes an integer code and stores its two arguments as Any in target and payload.
 * onClick switches on that code, casts both fields back to the types that constructor accepted,
 * and runs the matching action. The actions include invoking a stored callback with a model,
 * opening an image full screen, validating form fields before calling a fragment or view model,
 * flipping visibility flags held in a Ref or fragment field, and opening pickers. The
 * constructor's code and the when branch must agree, or the casts fail with ClassCastException
 * only when the view is clicked.
 */
package dynamic.school.ui.admin.studentlist.all

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import dynamic.school.re.zisHetPip2.R
import com.stfalcon.imageviewer.StfalconImageViewer
import dynamic.school.data.model.UpdatePasswordRequestModel
import dynamic.school.data.model.adminmodel.AdminStudentListModel
import dynamic.school.data.model.adminmodel.VehicleModel
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.model.commonmodel.general.FeedbackPostModel
import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.general.PreLoginSliderModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.VideoModel
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamAnswerStatusModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel
import dynamic.school.data.model.studentmodel.SiblingDetailsResponse
import dynamic.school.data.model.studentmodel.StudentLmsResponse
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.databinding.AbsenteeBinding
import dynamic.school.databinding.AddAttendanceBinding
import dynamic.school.databinding.AttendanceItemBinding
import dynamic.school.databinding.FeedbackBinding
import dynamic.school.databinding.FragmentPreLoginHomeBinding
import dynamic.school.databinding.HomeworkBinding
import dynamic.school.databinding.ImageBinding
import dynamic.school.databinding.LoginBinding
import dynamic.school.databinding.PreLoginSliderBinding
import dynamic.school.databinding.StaffHierarchyBinding
import dynamic.school.databinding.StdPastClassesBinding
import dynamic.school.databinding.StudentAttendanceBinding
import dynamic.school.databinding.UpdatePasswordBinding
import dynamic.school.databinding.RemarksListBinding
import dynamic.school.ui.common.AttachmentAdapter
import dynamic.school.ui.common.leaveapprove.ResultObserver
import dynamic.school.ui.common.login.LoginFragment
import dynamic.school.ui.common.login.UpdatePasswordFragment
import dynamic.school.ui.common.studentremarks.StudentRemarksListFragment
import dynamic.school.ui.prelogin.FeedbackFragment
import dynamic.school.ui.student.attendance.StudentAttendanceFragment
import dynamic.school.ui.student.fee.feedetails.FeeDetailsAdapter
import dynamic.school.ui.student.lms.lmsdetails.quiz.quiz.QuizFragment
import dynamic.school.ui.student.lms.lmsdetails.quiz.quiz.QuizItem
import dynamic.school.ui.student.notifications.NotificationsFragment
import dynamic.school.ui.student.stdonlineclass.past.PastClassesPickerListener
import dynamic.school.ui.student.stdonlineclass.past.StdPastClassesFragment
import dynamic.school.ui.student.studenthomeworkassignment.HomeworkPickerListener
import dynamic.school.ui.student.studenthomeworkassignment.StudentHomeworkFragment
import dynamic.school.ui.teacher.absent.AbsenteeFragment
import dynamic.school.ui.teacher.absent.AbsenteePickerListener
import dynamic.school.ui.teacher.attendance.addattendance.AddAttendanceFragment
import dynamic.school.utils.FileOpener
import dynamic.school.utils.ImageViewerLoader
import dynamic.school.utils.PickerUtils
import pub.devrel.easypermissions.EasyPermissions
import kotlin.jvm.internal.Ref

// One listener for many click actions; `type` selects the action set up by the matching constructor.
class ClickActionListener private constructor(val type:Int, val target:Any, val payload:Any):View.OnClickListener {
    /**
     * Each constructor is told apart by its parameter types and passes a fixed code to the private
     * constructor. Code 0 later calls the callback with the student and an index of 0.
     */
    constructor(target:(AdminStudentListModel. StudentColl,Int) ->Unit, payload:AdminStudentListModel. StudentColl) : this(0, target, payload)
    constructor(target:(VehicleModel. DataColl) -> Unit, payload:VehicleModel. DataColl) : this(1, target, payload)
    /**
     * Code 2 takes a binding that holds ivImage, plus an image path string that is shown as a
     * one-item gallery.
     */
    constructor(target:ImageBinding, payload:String) : this(2, target, payload)
    /**
     * Code 3 takes the adapter's view holder only for its context. The string is handed to
     * FileOpener.openFile.
     */
    constructor(target:AttachmentAdapter.ViewHolder, payload:String) : this(3, target, payload)

    constructor(target:(OnlineExamAnswerStatusModel) ->Unit, payload:OnlineExamAnswerStatusModel) : this(4, target, payload)
    constructor(target:(SchoolEventModel) ->Unit, payload:SchoolEventModel) : this(5, target, payload)
    constructor(target:LoginBinding, payload:LoginFragment) : this(6, target, payload)
    constructor(target:UpdatePasswordBinding, payload:UpdatePasswordFragment) : this(7, target, payload)
    constructor(target:(OnlineExamModel) ->Unit, payload:OnlineExamModel) : this(8, target, payload)
    constructor(target:StudentRemarksListFragment, payload:RemarksListBinding) : this(9, target, payload)
    constructor(target:FeedbackBinding, payload:FeedbackFragment) : this(10, target, payload)
    constructor(target:(GalleryModel,List<Any>,Int,Any?,Boolean) ->Unit, payload:GalleryModel) : this(11, target, payload)
    /**
     * In code 12 the roles are reversed compared with most constructors: the model is the target
     * and the callback is the payload.
     */
    constructor(target:NoticeModel, payload:(NotificationModel) ->Unit) : this(12, target, payload)
    constructor(target:PreLoginSliderBinding, payload:PreLoginSliderModel) : this(13, target, payload)
    constructor(target:FragmentPreLoginHomeBinding, payload:SchoolIntroductionModel.Vision) : this(14, target, payload)
    /**
     * The BooleanRef is a mutable box that the caller and this listener share. onClick reads it
     * and flips it, so the toggle state survives across clicks.
     */
    constructor(target:StaffHierarchyBinding, payload: Ref.BooleanRef) : this(15, target, payload)
    constructor(target:(SchoolIntroductionModel.Staff.EmpColl) ->Unit, payload:SchoolIntroductionModel.Staff.EmpColl) : this(16, target, payload)
    constructor(target:(VideoModel,Int) ->Unit, payload:VideoModel) : this(17, target, payload)
    constructor(target:StudentAttendanceBinding, payload:StudentAttendanceFragment) : this(18, target, payload)
    /**
     * The holder is stored instead of its item, so boundItem() is read at click time and reflects
     * whatever the holder is bound to then.
     */
    constructor(target:(Any?) ->Unit, payload: FeeDetailsAdapter.ViewHolder) : this(19, target, payload)
    constructor(target:(StudentLmsResponse.DataColl.DetailsColl) ->Unit, payload:StudentLmsResponse.DataColl.DetailsColl) : this(20, target, payload)
    constructor(target: QuizFragment, payload: QuizItem) : this(21, target, payload)
    /**
     * The ObjectRef is read at click time, so the caller can replace the attachment list after
     * creating the listener.
     */
    constructor(target: NotificationsFragment, payload: Ref.ObjectRef<*>) : this(22, target, payload)
    constructor(target: StdPastClassesFragment, payload: StdPastClassesBinding) : this(23, target, payload)
    constructor(target: StudentHomeworkFragment, payload: HomeworkBinding) : this(24, target, payload)
    constructor(target:(SiblingDetailsResponse.DataColl) ->Unit, payload:SiblingDetailsResponse.DataColl) : this(25, target, payload)
    constructor(target: AbsenteeFragment, payload: AbsenteeBinding) : this(26, target, payload)
    constructor(target: AttendanceItemBinding, payload: StudentListResModel) : this(27, target, payload)
    constructor(target: AddAttendanceBinding, payload: AddAttendanceFragment) : this(28, target, payload)
    /**
     * Code 29 has no explicit branch in onClick and is handled by the else case.
     */
    constructor(target: AddAttendanceFragment, payload: SubjectModel) : this(29, target, payload)

    /**
     * The clicked view is ignored; every action works only from target and payload.
     */
    override fun onClick(view: View?) {
        when(type) {
        0->{(payload as AdminStudentListModel. StudentColl)?.apply {
            (target as (AdminStudentListModel. StudentColl,Int) ->Unit).invoke(this,0)
        }}
            1->{(payload as VehicleModel. DataColl)?.apply {
                (target as (VehicleModel. DataColl) -> Unit).invoke(this)
            }}
            // Builds a one-image list that starts at position 0 and animates open from ivImage on
            // a black background.
            2->{
                (target as ImageBinding).apply {
                    val context = ivImage.context
                    val images = listOf(payload as String)
                    StfalconImageViewer.Builder(context, images, ImageViewerLoader(false))
                        .withBackgroundColor(Color.BLACK)
                        .withStartPosition(0)
                        .withTransitionFrom(ivImage)
                        .show()
                }
            }
            // The bare cast works as a statement, so target is smart-cast and target.binding below
            // compiles without another cast.
            3->{target as AttachmentAdapter.ViewHolder
                (payload as String)?.apply {
                    FileOpener.openFile(target.binding.root.context,this)
                }
            }

4->{(payload as OnlineExamAnswerStatusModel)?.apply {
            (target as (OnlineExamAnswerStatusModel) ->Unit).invoke(this)
        }}
5->{(payload as SchoolEventModel)?.apply {
            (target as (SchoolEventModel) -> Unit).invoke(this)
        }}
// Login runs only when the privacy checkbox is ticked. Otherwise a toast is shown.
6->{
            payload as LoginFragment
            (target as LoginBinding).apply {
                if(!chckPrivacy.isChecked){
                    Toast.makeText(payload.requireActivity(), "Please accept privacy policy", Toast.LENGTH_SHORT).show()
                }else {
                    val userName = edUserName.text.toString()
                    val password = etPassword.text.toString()
                    // If either field is empty, nothing happens and no message appears. For
                    // example, user "a" with an empty password sends no request.
                    if (!userName.isNullOrEmpty() && !password.isNullOrEmpty()) {
                        payload.sendLoginRequest(userName, password)
                    }
                }
            }
        }
// Errors from an earlier attempt are cleared first, so only the first failing check shows a
// message.
7->{
            payload as UpdatePasswordFragment
            (target as UpdatePasswordBinding).apply {

                var oldPassword = etOldPassword.text.toString()
                var newPassword = etNewPassword.text.toString()
                var confirmNewPassword = etConfPassword.text.toString()

                tilOldPassword.isErrorEnabled = false
                tilNewPassword.isErrorEnabled = false
                tilConfPassword.isErrorEnabled = false

                // Checks run in this order: mismatch, then empty old password, then empty new
                // password. For example, new "abc" with confirm "abd" shows only the confirm
                // error, even when the old password is empty. If both new fields are empty they
                // match, so the empty-new check catches them.
                if (!newPassword.equals(confirmNewPassword)) {
                    tilConfPassword.isErrorEnabled = true
                    tilConfPassword.error = "New password & Confirm new password should be same"
                } else if (oldPassword.isNullOrEmpty()) {
                    tilOldPassword.isErrorEnabled = true
                    tilOldPassword.error = "Enter old password"
                } else if (newPassword.isNullOrEmpty()) {
                    tilNewPassword.isErrorEnabled = true
                    tilNewPassword.error = "Enter new password"
                } else if (oldPassword.isNullOrEmpty()) {
                    tilOldPassword.isErrorEnabled = true
                    tilConfPassword.error = "Enter confirm new password"
                } else {
                    // Any existing progress dialog is dismissed before a new one is shown, so
                    // repeated taps do not leave an earlier dialog open.
                    payload.hideKeyboard(payload.binding.root)
                    payload?.dismissProgressDialog()
                    payload.showProgressDialog("Updating Password")
                    // confirmNewPassword is sent as the new password; at this point it equals
                    // newPassword. The result is observed with the fragment's view lifecycle
                    // owner, and ResultObserver receives the fragment.
                    payload.updatePasswordViewModel.updatePassword(
                        UpdatePasswordRequestModel(
                            oldPassword = oldPassword,
                            newPassword = confirmNewPassword
                        )
                    ).observe(payload.viewLifecycleOwner,ResultObserver(payload))
                }
            }
        }
8->{(payload as OnlineExamModel)?.apply {
            (target as (OnlineExamModel) ->Unit).invoke(this)
        }}
// Clears the teacher and student filters to 0, then resets the search view. Passing false to
// setQuery clears the text without submitting a query.
9->{
            (target as StudentRemarksListFragment).apply {
                teacherId=0
                studentId=0
                (payload as RemarksListBinding)?.apply {
                    etStudent.setQuery("",false)
                    etStudent.clearFocus()
                    // Shows the filter area and hides the add menu item. menu!! throws if the
                    // fragment's menu has not been created yet.
                    llFilter.isVisible=true
                    menu!!.findItem(R.id.add).setVisible(false)
                }
            }
        }
        // Stale errors are cleared before validating so that only the current failure is shown.
        10->{
            payload as FeedbackFragment
            (target as FeedbackBinding).apply {

                tilName.isErrorEnabled = false
                tilMobile.isErrorEnabled = false
                tilEmail.isErrorEnabled = false
                tilMessage.isErrorEnabled = false

                var nameTxt = etName.text.toString()
                var mobileTxt = etMobile.text.toString()
                var emailTxt = etEmail.text.toString()
                var messageTxt = etMessage.text.toString()
                if (nameTxt.isNullOrEmpty()) {
                    tilName.isErrorEnabled = true
                    tilName.error = "Enter your name"
                } else if (mobileTxt.isNullOrEmpty() && emailTxt.isNullOrEmpty()) {
                    tilMobile.isErrorEnabled = true
                    tilMobile.error = "Required this field"
                } else if (messageTxt.isNullOrEmpty()) {
                    tilMessage.isErrorEnabled = true
                    tilMessage.error = "Enter feedback"
                } else {
                    // Rating, post date and up-vote are sent blank; only the four form fields
                    // carry values.
                    payload.feedbackViewModel.sendFeedback(
                        FeedbackPostModel(
                            name = nameTxt,
                            phoneNumber = mobileTxt,
                            emailId = emailTxt,
                            message = messageTxt,
                            rating = "",
                            postDate = "",
                            upVote = ""
                        )
                    ).observe(payload.viewLifecycleOwner,ResultObserver(payload))
                }
            }
        }
        // The gallery callback always receives an empty list, index 0, null and false alongside
        // the model.
        11->{(payload as GalleryModel)?.apply {
            (target as (GalleryModel,List<Any>,Int,Any?,Boolean) ->Unit).invoke(this,emptyList(),0,null,false)
        }}
// Converts the notice into a NotificationModel: headLine becomes title, description becomes body,
// content becomes className, imagePath becomes img, and publishTime becomes its string form. The
// result is then passed to the callback.
12->{
            (target as NoticeModel).apply {
                (payload as (NotificationModel) -> Unit).invoke(
                    NotificationModel(
                        title = headLine,
                        body = description,
                        className = content,
                        img = imagePath,
                        sentDate = publishTime.toString())
                )
            }
        }
// Uses the same full-screen viewer as code 2, built from the slider's imagePath and animating from
// ivSlider.
13->{(payload as PreLoginSliderModel)?.apply {
            (target as PreLoginSliderBinding).apply {
                val context = ivSlider.context
                val images = listOf(imagePath)
                StfalconImageViewer.Builder(context, images, ImageViewerLoader(false))
                    .withBackgroundColor(Color.BLACK)
                    .withStartPosition(0)
                    .withTransitionFrom(ivSlider)
                    .show()
            }
        }}
// Uses the same viewer again, for the vision image, animating from visionImage.
14->{(payload as SchoolIntroductionModel.Vision)?.apply {
            (target as FragmentPreLoginHomeBinding).apply {
                val context = visionImage.context
                val images = listOf(imagePath)
                StfalconImageViewer.Builder(context, images, ImageViewerLoader(false))
                    .withBackgroundColor(Color.BLACK)
                    .withStartPosition(0)
                    .withTransitionFrom(visionImage)
                    .show()
            }
        }}
15-> {
    (payload as Ref.BooleanRef)?.apply{
        (target as StaffHierarchyBinding).also {
                // Visibility is derived from the flag and not from the view, and the flag is
                // flipped afterwards. Starting from false, the first click makes ivEmpUp visible
                // and stores true; the next click hides it.
                it.ivEmpUp.visibility = if(element)View.GONE else View.VISIBLE
                element = !element
            }

    }
}
16->{(payload as SchoolIntroductionModel.Staff.EmpColl)?.apply {
            (target as (SchoolIntroductionModel.Staff.EmpColl)->Unit).invoke(this)
        }}
17->{(payload as VideoModel)?.apply {
            (target as (VideoModel,Int) ->Unit).invoke(this,1)
        }}
18->{
    payload as StudentAttendanceFragment
    (target as StudentAttendanceBinding).also {
        // The fragment's isListVisible flag decides the new state and is then inverted. The flag
        // and the view stay in step only if nothing else changes listActivity's visibility.
        it.listActivity.visibility = if(payload.isListVisible)View.GONE else View.VISIBLE
        payload.isListVisible = !payload.isListVisible
    }
}
// The callback receives the holder's current bound item, which may be null given the Any?
// parameter type.
19->{
    (target as(Any?)->Unit).invoke((payload as FeeDetailsAdapter.ViewHolder).boundItem())}
// Passes the LMS detail item straight to its callback without a null check.
20->{
    (target as(StudentLmsResponse.DataColl.DetailsColl)->Unit).invoke(payload as StudentLmsResponse.DataColl.DetailsColl)}
// Opens the quiz through the fragment's presenter, passing the fragment's isResumeActive value
// with it.
21->{
    (target as QuizFragment).presenter.openQuiz(payload as QuizItem,target.isResumeActive)
}
22->{
    (target as NotificationsFragment)?.apply {
        // EasyPermissions checks the write-storage permission first. With the permission, the list
        // held in the ObjectRef is downloaded.
        if (EasyPermissions.hasPermissions(this.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            timber.log.Timber.d("had write permission")
            this.downloadDocument((payload as Ref.ObjectRef<*>).element as ArrayList<String>?)
        }else{
            // Without the permission, this branch only requests it with a rationale message and
            // does not download anything itself.
            EasyPermissions.requestPermissions(this,"You need to grant write permission for attaching file",101, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }


    }
}
// Opens a picker whose listener gets the binding and the fragment. Note the argument order:
// binding first, then fragment.
23->{(target as StdPastClassesFragment)?.apply {
    PickerUtils.showPicker(this.requireContext(),
        PastClassesPickerListener(payload as StdPastClassesBinding, this),
        this.childFragmentManager)
}}
// Uses the same picker flow as code 23, but HomeworkPickerListener takes the fragment first and
// the binding second.
24->{(target as StudentHomeworkFragment)?.apply {
    PickerUtils.showPicker(this.requireContext(),
        HomeworkPickerListener(this,payload as HomeworkBinding),
        this.childFragmentManager)
}}
25->{(payload as SiblingDetailsResponse.DataColl)?.apply {
    (target as(SiblingDetailsResponse.DataColl)->Unit).invoke(this)
}}
// Uses the same picker flow, with AbsenteePickerListener taking the binding first and the fragment
// second.
26->{(target as AbsenteeFragment)?.apply {
    PickerUtils.showPicker(this.requireContext(),
        AbsenteePickerListener(payload as AbsenteeBinding,this),
        this.childFragmentManager)
}}
27->{(target as AttendanceItemBinding)?.apply {
    val model = payload as StudentListResModel
    // cbPresent is always unchecked. Then attendance becomes 1 if radioPresent is checked;
    // otherwise the else branch sets it to 2.
    cbPresent.isChecked=false
    if (radioPresent.isChecked) model.attendance=1
    else{
        model.attendance=2
        // In the else branch, the late radio is unchecked, lateMin is cleared to null, and the
        // message reads "Late" in the primary color.
        radioLate.isChecked=false
        model.lateMin=null
        tvMessage.setText("Late")
        tvMessage.setTextColor(ContextCompat.getColor(tvMessage.context,R.color.primaryColor))
    }
}}
28->{
    payload as AddAttendanceFragment
    (target as AddAttendanceBinding).also {
        // Mirrors code 18: isFilterVisible decides whether layoutFilter is shown and is then
        // inverted to match.
        it.layoutFilter.visibility = if(payload.isFilterVisible)View.GONE else View.VISIBLE
        payload.isFilterVisible = !payload.isFilterVisible
    }
}
else->{(payload as SubjectModel)?.apply {
    (target as AddAttendanceFragment).apply {
        // subjectId is stored as selectedSubjectId before reloading, so
        // loadStudentList("subject_wise") can use the chosen subject.
        selectedSubjectId = subjectId
        loadStudentList("subject_wise")
    }
}}
    }
    }

}
