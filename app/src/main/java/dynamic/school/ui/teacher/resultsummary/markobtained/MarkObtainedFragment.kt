/*
 * Shows one student's exam result, taken once from the navigation arguments in onViewCreated,
 * through the binding inflated in onCreateView. The view shows the student's details, two mark
 * lists and summary figures, and a ring chart of full, obtained and pass marks. The exam code then
 * hides some of the rows.
 */
package dynamic.school.ui.teacher.resultsummary.markobtained

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FragmentTeacherMarkObtainedBinding
import dynamic.school.re.zisHetPip2.R

class MarkObtainedFragment : BaseFragment() {

    private val args by navArgs<MarkObtainedFragmentArgs>()
    private lateinit var binding: FragmentTeacherMarkObtainedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTeacherMarkObtainedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val res = args.response
        with(binding) {
            name.text = res.name
            // The photo is requested only when photoPath is non-null. The path is appended to a
            // fixed base address, and the placeholder shows while it loads.
            res.photoPath?.let { photoPath ->
                Glide.with(studentImg.context)
                    .load("https://school.example/$photoPath")
                    .placeholder(R.drawable.ic_user_white)
                    .into(studentImg)
            }
            // For class Five, section A, this reads "Class:Five,A".
            clz.text = "Class:" + res.className + "," + res.sectionName
            examName.text = args.examName

            // Both lists show the same detailsColl entries, and neither click callback does
            // anything.
            markDetailRv.adapter = MarkObtainedDetailsAdapter { }.apply {
                items.clear()
                items.addAll(res.detailsColl)
                notifyDataSetChanged()
            }

            markDetailRvSecondary.adapter =
                MarkObtainedSecondaryAdapter { }.apply {
                    items.clear()
                    items.addAll(res.detailsColl)
                    notifyDataSetChanged()
                }

            gpaTv.text = "${res.GPA}"
            gradeTv.text = res.GPGrade
            resultTv.text = res.result
            // Full and pass marks are cut to whole numbers, so 100.0 shows as 100. The obtained
            // mark and the percentage are shown as they are.
            fmTv.text = "${res.FM.toInt()}"
            pmTv.text = "${res.PM.toInt()}"
            omTv.text = "${res.obtainMark}"
            percentageTv.text = "${res.per}%"
            rankSectionTv.text = "${res.rankInSection}"
            rankClassTv.text = "${res.rankInClass}"
            divisionTv.text = res.division


            ring.apply {
                valueList = listOf(res.FM.toFloat(), res.obtainMark.toFloat(), res.PM.toFloat())

                // Colours pair with values by index. For FM 100, obtained 72 and PM 40, the
                // obtained value gets om_color and the pass value gets pm_color. For obtained 30
                // against PM 40, the two colours trade places.
                val firstUpperColor = if (res.obtainMark > res.PM) {
                    R.color.om_color
                } else R.color.pm_color
                val secondUpperColor = if (res.obtainMark > res.PM) {
                    R.color.pm_color
                } else R.color.om_color

                colorList = listOf(
                    ContextCompat.getColor(requireContext(), R.color.fm_color),
                    ContextCompat.getColor(requireContext(), firstUpperColor),
                    ContextCompat.getColor(requireContext(), secondUpperColor)
                )
                isShowRawData = true
            }
            // Configure Exam Layout Visibility
            when(args.examCode){
                // Any code other than 1 or 2 leaves all four layouts visible.
                2-> {
                    marksPmLayout.visibility=View.GONE
                    marksFmLayout.visibility=View.GONE
                }
                1-> {
                    gradeLayout.visibility=View.GONE
                    resultLayout.visibility=View.GONE
                }
            }
        }
    }

}
