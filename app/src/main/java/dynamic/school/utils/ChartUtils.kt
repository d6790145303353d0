package dynamic.school.utils

import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

object ChartUtils {
    /** Shows one slice per entry, sized by its y value, in the summary's colours (green, orange, red, grey). */
    fun setupChart(chart: PieChart, entries: ArrayList<Entry>) {
        val dataSet = PieDataSet(entries.map { PieEntry(it.y) }, "")
        dataSet.setColors(listOf(Color.parseColor("#22C55E"), Color.parseColor("#F59E0B"), Color.parseColor("#EF4444"), Color.GRAY))
        chart.data = PieData(dataSet)
        chart.invalidate()
    }

    /** Names the bars by index ([labels]), says whether values are written on them, and sets their width. */
    fun setup(chart: BarChart, showValues: Boolean, labels: List<String>, barWidth: Float) {
        chart.labels = labels
        chart.drawValues = showValues
        chart.barWidth = barWidth
        chart.invalidate()
    }
}
