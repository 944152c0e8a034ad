/*
 * Shows the result of one finished exam, using the Parcelable summary it gets as a navigation
 * argument. It fills text views with the score and counts. A pie chart shows correct, wrong and
 * unanswered shares. The detail button shows a loading state and asks the view model for a result
 * URL by exam code. The LiveData observer hides the loading state, then either shows a warning or
 * opens the URL in an ACTION_VIEW activity. The view binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.renbevo.vooop.ui.examReport

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FragmentExamReportBinding
import com.renbevo.vooop.ui.examReport.vm.ExamReportViewModel
import com.renbevo.vooop.utils.showWarning
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamReportFragment : BaseFragment() {

    /**
     * Holds the binding only while the view exists, and is set back to null in onDestroyView.
     * Reading binding outside that window throws.
     */
    private var _binding: FragmentExamReportBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ExamReportViewModel by viewModel()

    /**
     * Navigation Safe Args accessor, whose examReportData is the Parcelable summary read from the
     * fragment's arguments.
     */
    val args: ExamReportFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without the container, so the root is not attached here and the fragment
        // manager adds it.
        _binding = FragmentExamReportBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Views and chart are filled from the arguments before the listeners and the observer are
     * registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initPieChart(binding.pieChart)
        setClickListeners()
        setupObservers()
    }

    private fun initViews() {
        binding.tvExamTitle.text = args.examReportData.examTitle
        // The raw Double is shown after a fixed label and a line break. For example, a score of
        // 87.5 shows as "87.5 %".
        binding.tvScore.text = "نمره شما: \n" + args.examReportData.score.toString() + " %"
        binding.tvQuestionCount.text = args.examReportData.questionsCount.toString()
        binding.tvWithoutAnswerCount.text = args.examReportData.questionsWithoutAnswers.toString()
        binding.tvCorrectAnswerCount.text = args.examReportData.correctAnswersCount.toString()
        binding.tvWrongAnswerCount.text = args.examReportData.wrongAnswersCount.toString()
    }

    private fun initPieChart(pieChart: PieChart) {
        // Each slice value becomes its share of the total, which the PercentFormatter then prints
        // as a percentage.
        pieChart.setUsePercentValues(true)
        pieChart.description.setEnabled(false)
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)
        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        // A hole of 58 and a translucent ring of 61, both in percent of the radius, leave a thin
        // coloured band.
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f
        pieChart.setDrawCenterText(true)
        pieChart.rotationAngle = 0F
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true
        pieChart.animateY(1200, Easing.EaseInOutQuad)
        val legend = pieChart.legend
        legend.isEnabled = false
        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(10f)
        val colors: ArrayList<Int> = ArrayList()
        val entries: ArrayList<PieEntry> = ArrayList<PieEntry>()
        // Zero counts get no slice, so empty wedges and 0% labels are not drawn. Each branch adds
        // one entry and one colour, so index i in colors matches entry i. For example, 6 correct,
        // 0 wrong and 4 unanswered give two slices: green at 60% and gray at 40%.
        if (args.examReportData.correctAnswersCount != 0) {
            entries.add(
                PieEntry(
                    1f * args.examReportData.correctAnswersCount
                )
            )
            // Uses the app's green resource when ctx is available and otherwise falls back to the
            // framework's Color.GREEN.
            colors.add(ctx?.let { ContextCompat.getColor(it, R.color.md_green_AL) }
                ?: Color.GREEN)
        }
        if (args.examReportData.wrongAnswersCount != 0) {
            entries.add(
                PieEntry(
                    1f * args.examReportData.wrongAnswersCount
                )
            )
            colors.add(ctx?.let { ContextCompat.getColor(it, R.color.md_red_AL) }
                ?: Color.RED)
        }
        if (args.examReportData.questionsWithoutAnswers != 0) {
            entries.add(
                PieEntry(
                    1f * args.examReportData.questionsWithoutAnswers
                )
            )
            colors.add(ctx?.let { ContextCompat.getColor(it, R.color.md_gray_AL) }
                ?: Color.LTGRAY)
        }
        val dataSet = PieDataSet(entries, "Exam Report")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 2f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 2f
        // Colours are assigned by index, so they line up with the entries added above.
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(7f)
        data.setValueTypeface(Typeface.SANS_SERIF)
        data.setValueTextColor(Color.WHITE)
        pieChart.data = data
        // undo all highlights
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    private fun setClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Loading is shown before the request, and the examResultStatus observer is what hides it.
        binding.btnExamDetail.setOnClickListener {
            showLoading()
            viewModel.getExamResultDetail(args.examReportData.examCode)
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is not used after being cleared. Every emission ends the loading state first.
        viewModel.examResultStatus.observe(viewLifecycleOwner) { urlStatus ->
            hideLoading()
            if (urlStatus.isError)
                showWarning(requireActivity(), urlStatus.message)
            else {
                // Hands the returned URL to whatever activity handles ACTION_VIEW for it, such as
                // a browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStatus.examUrl))
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy that the fragment would otherwise keep
        // while it has no view.
        _binding = null
        super.onDestroyView()
    }

}
