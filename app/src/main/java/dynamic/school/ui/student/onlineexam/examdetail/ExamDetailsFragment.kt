/*
 * Shows the details of an exam passed in through navigation arguments and wires up its buttons.
 * onCreate gets a fragment-scoped OnlineExamViewModel and injects it through the app's DI
 * component, which has to happen before onCreateView uses it. onCreateView inflates the layout and
 * attaches click and long-click handlers. It then starts a liveData block that runs
 * LoadExamSetupCoroutine for the exam's setup id, with an observer tied to the view lifecycle.
 */
package dynamic.school.ui.student.onlineexam.examdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.navigation.fragment.navArgs
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.onlineexam.ExamSetUpIdModel
import dynamic.school.databinding.FragmentExamDetailsBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.onlineexam.LoadExamSetupCoroutine
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel

class ExamDetailsFragment : BaseFragment() {

    private var binding: FragmentExamDetailsBinding? = null
    private var viewModel: OnlineExamViewModel? = null

    private val navArgs by navArgs<ExamDetailsFragmentArgs>()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, before
     * any arguments are attached.
     */
    private val examModel by lazy { navArgs.examModel }


    private val lazyDefault by lazy(ExamDetailsLazyInitializer.INSTANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner scopes the view model to this fragment, so its state is not
        // shared with sibling fragments.
        viewModel = ViewModelProvider(this).get(OnlineExamViewModel::class.java)
        (MyApp.diComponent as AppComponentImpl).injectOnlineExam(viewModel!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam_details, container, false)
        binding!!.btnBack.setOnClickListener(
                ExamDetailsClickListener(this, 1)
        )
        binding!!.btnStartExam.setOnLongClickListener(ExamDetailsLongClickListener(this))
        val examSetUpIdModel = ExamSetUpIdModel(examSetupId = examModel.examSetupId)
        // Copied into a local so the coroutine holds a non-null reference instead of dereferencing
        // the nullable field later.
        val examViewModel = viewModel!!
        // The liveData builder runs its block only while it has an active observer. Observing with
        // viewLifecycleOwner stops delivery when the view is destroyed.
        liveData {
            LoadExamSetupCoroutine(
                examViewModel,
                examSetUpIdModel
            ).invoke(this)
        }.observe(
            viewLifecycleOwner, ExamDetailsObserver(this, 0)
        )

        // The start button has both this click listener and the long-click listener set above, and
        // each is handled separately.
        binding!!.btnStartExam.setOnClickListener(ExamDetailsClickListener(this, 0))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
