/*
 * Shows a sleep history screen with four modes. One mode is a single day, navigated with previous,
 * next and a date picker; the others are rolling ranges of 30 days, 24 weeks and one year that end
 * today. Each refreshData call sets startDate and endDate from timeMode and the shared calendar,
 * then queries the repository off the main thread. processData sums record durations into hour,
 * day, week or month buckets and turns them into bar entries. reloadChartData and reloadChartLine
 * put those entries into the chart, and reloadSummary fills the total and the sleep and awake
 * times. The x-axis formatter reads timeMode, startDate and maxKey when the chart draws, so those
 * fields must match the data that was last loaded.
 */
package com.seltetix.ui.ft.history

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.seltetix.R
import com.seltetix.database.FTSleepRecord
import com.seltetix.databinding.FragmentFtSleepBinding
import com.seltetix.extension.endOfDay
import com.seltetix.extension.month
import com.seltetix.extension.startOfDay
import com.seltetix.extension.startOfWeek
import com.seltetix.extension.week
import com.seltetix.extension.year
import com.seltetix.repository.FTRepository
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.DateTimeUtils
import com.seltetix.utility.FormatUtils
import com.seltetix.utility.InjectorUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FTSleepHistoryFragment : BaseFragment() {

    private lateinit var binding: FragmentFtSleepBinding
    private lateinit var chartView: BarChart
    /**
     * The selected day in DAY mode. The navigation buttons and the date picker change it, and the
     * rolling modes ignore it.
     */
    private var calendar = Calendar.getInstance()
    private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private var simpleMonthFormat = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)

    private lateinit var sleepDataSet: BarDataSet
    private lateinit var repo: FTRepository
    /**
     * Records from the last processed query, kept so reloadSummary can work from them after the
     * chart is rebuilt.
     */
    private var dataEntries: List<FTSleepRecord> = listOf()

    /**
     * Starts as DAY and changes when a radio button is checked.
     */
    private var timeMode: TimeMode = TimeMode.DAY
    /**
     * startDate and endDate are set by refreshData before each query. The axis formatter and
     * getDataKey read startDate as the zero point of the bucket index.
     */
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    /**
     * The running repository query, held so the next refresh can cancel it.
     */
    private var query: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFtSleepBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }

    private fun setupUI(binding: FragmentFtSleepBinding) {
        // The repository must be set before the first refreshData, which queries it.
        repo = InjectorUtils.getFTRepository(requireContext())

        setupChart(binding)
        // The first load runs before any listener is attached, using the default DAY mode and the
        // current date.
        refreshData()
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
            // Each button's tag must spell a TimeMode constant name, otherwise valueOf throws
            // IllegalArgumentException.
            timeMode = TimeMode.valueOf(radioButton.tag.toString())
            refreshData()
            // The bar chart is shown only in the rolling modes.
            if (timeMode == TimeMode.DAY) {
                binding.chartView.visibility = View.GONE
            } else {
                binding.chartView.visibility = View.VISIBLE
            }
        }
        binding.btDate.setOnClickListener {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            DatePickerDialog(requireActivity(), dateSetListener, year, month, day).show()
        }
        binding.btNextDate.setOnClickListener {
            // Next stops once the calendar shows today's date. Previous has no lower bound.
            if (!DateUtils.isToday(calendar.timeInMillis)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                refreshData()
            }
        }
        binding.btPrevDate.setOnClickListener {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sets the calendar to the picked date (year, zero-based monthOfYear, dayOfMonth) and reloads
     * that range.
     */
    private var dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.YEAR, year)

            refreshData()
        }

    /**
     * Hides every date control first, so each branch shows only what its mode uses. DAY shows the
     * navigation buttons and date button and hides tvDate, while the rolling modes keep only the
     * tvDate range text.
     */
    private fun refreshData() {
        binding.btDate.visibility = View.INVISIBLE
        binding.btNextDate.visibility = View.INVISIBLE
        binding.btPrevDate.visibility = View.INVISIBLE
        binding.tvDate.visibility = View.VISIBLE

        when (timeMode) {
            TimeMode.DAY -> {

                // The query covers the selected calendar day from start to end.
                startDate = calendar.time.startOfDay()
                endDate = calendar.time.endOfDay()

                binding.btNextDate.visibility = View.VISIBLE
                binding.btPrevDate.visibility = View.VISIBLE

                // The date button reads the today string for the current day, and yyyy-MM-dd for
                // any other day.
                if (DateUtils.isToday(calendar.timeInMillis)) {
                    binding.btDate.text = getString(R.string.today)
                } else {
                    binding.btDate.text = simpleDateFormat.format(calendar.time)
                }
                binding.btDate.visibility = View.VISIBLE
                binding.tvDate.visibility = View.INVISIBLE
            }
            TimeMode.IN30DAYS -> {
                // Rolling ranges end at the end of today whatever day the calendar holds.
                endDate = DateTimeUtils.today.endOfDay()
                startDate = DateTimeUtils.getDaysAgo(30).startOfDay()

                // The result is two yyyy-MM-dd dates joined by a hyphen, the same character used
                // inside each date.
                val dateString = String.format(
                    "%s-%s",
                    simpleDateFormat.format(startDate),
                    simpleDateFormat.format(endDate)
                )
                binding.tvDate.text = dateString
            }
            TimeMode.IN6MONTHS -> {
                endDate = DateTimeUtils.today.endOfDay()
                // Twenty-four weeks back, matching the maxKey of 24 that processData sets for this
                // mode.
                startDate = DateTimeUtils.getWeeksAgo(24).startOfDay()
                val dateString = String.format(
                    "%s-%s",
                    simpleDateFormat.format(startDate),
                    simpleDateFormat.format(endDate)
                )
                binding.tvDate.text = dateString
            }
            TimeMode.IN1YEAR -> {
                endDate = DateTimeUtils.today.endOfDay()
                startDate = DateTimeUtils.getYearsAgo(1).startOfDay()

                val dateString = String.format(
                    "%s-%s",
                    simpleDateFormat.format(startDate),
                    simpleDateFormat.format(endDate)
                )
                binding.tvDate.text = dateString
            }
        }

        // The previous refresh's query is cancelled, so only the range and mode set just above
        // reach the chart; the view's scope cancels it when the view is destroyed.
        query?.cancel()
        query = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // The repository is queried off the main thread; processData then runs on the main
            // thread because it touches views.
            val data = repo.getSleepByDateRange(startDate, endDate)
            withContext(Dispatchers.Main) {
                processData(timeMode, data)
            }
        }

    }

    private lateinit var xAxisFormatter: ValueFormatter
    private lateinit var yAxisFormatter: ValueFormatter
    private lateinit var barValueFormatter: ValueFormatter
    /**
     * Index of the last bar. It is 0 until processData first sets it by mode.
     */
    private var maxKey = 0

    private fun setupChart(binding: FragmentFtSleepBinding) {
        chartView = binding.chartView

        // Touch, scaling and pinch zoom are all off, so the chart only displays data.
        chartView.setTouchEnabled(false)
        chartView.setScaleEnabled(false)
        chartView.setPinchZoom(false)

        chartView.setNoDataText("No data")

        chartView.animateX(1800, Easing.EaseInExpo)
        chartView.setFitBars(true) // make the x-axis fit exactly all bars

        val leftAxis = chartView.axisLeft
        leftAxis.axisMinimum = 0f
        leftAxis.isEnabled = false
        val rightAxis = chartView.axisRight
        rightAxis.isEnabled = false

        val description = chartView.description
        description.isEnabled = false

        val legend = chartView.legend
        legend.isEnabled = false

        // An empty BarData gives reloadChartLine a non-null chart.data to read dataSetCount from
        // on the first reload.
        chartView.data = BarData()

        val xAxis = chartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.BLACK

        // Called for each label at draw time, so it uses the current timeMode, startDate and
        // maxKey. Each call also resets the axis bounds: a minimum of -0.5 leaves half a bar of
        // space before index 0, and the maximum is the last bar index.
        xAxisFormatter = object : ValueFormatter() {

            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return when (timeMode) {
                    TimeMode.DAY -> {
                        axis.axisMinimum = -0.5f
                        axis.axisMaximum = maxKey.toFloat()
                        axis.granularity = 1f
                        axis.setLabelCount(5, true)
                        // In DAY mode the value is the hour bucket, 0 to 23.
                        FormatUtils.formatHourAMPM(value.toInt())
                    }
                    TimeMode.IN30DAYS -> {
                        axis.axisMinimum = -0.5f
                        axis.axisMaximum = maxKey.toFloat()
                        axis.granularity = 1f
                        axis.setLabelCount(5, true)
                        // The value counts days after startDate. For example, value 3 gives
                        // startDate plus 3 × 86,400,000 ms.
                        val timeMilli = startDate.time + (value * 24 * 60 * 60 * 1000).toLong()
                        val currentDate = Calendar.getInstance()
                        currentDate.timeInMillis = timeMilli

                        simpleDateFormat.format(currentDate.time)
                    }
                    TimeMode.IN6MONTHS -> {
                        axis.axisMinimum = -0.5f
                        axis.axisMaximum = maxKey.toFloat()
                        axis.granularity = 1f
                        axis.setLabelCount(6, true)
                        val currentDate = Calendar.getInstance()
                        currentDate.timeInMillis = startDate.time
                        // The value counts weeks after startDate. The label shows the start of
                        // that week.
                        currentDate.add(Calendar.WEEK_OF_YEAR, value.toInt())
                        simpleDateFormat.format(currentDate.time.startOfWeek())
                    }
                    TimeMode.IN1YEAR -> {
                        axis.axisMinimum = -0.5f
                        axis.axisMaximum = maxKey.toFloat()
                        axis.granularity = 1f
                        axis.setLabelCount(13, true)
                        val currentDate = Calendar.getInstance()
                        currentDate.timeInMillis = startDate.time
                        // The value counts months after startDate, shown as yyyy-MM.
                        currentDate.add(Calendar.MONTH, value.toInt())
                        simpleMonthFormat.format(currentDate.time)
                    }
                }
            }
        }

        xAxis.valueFormatter = xAxisFormatter
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.labelRotationAngle = -45f

        yAxisFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return value.toString()
            }
        }

        // Labels each bar with its value as an integer and leaves zero-height bars unlabeled, so
        // empty hours or days show no text.
        barValueFormatter = object : ValueFormatter() {
            override fun getBarLabel(barEntry: BarEntry?): String {
                if (barEntry != null && barEntry.y.toInt() == 0) {
                    return ""
                }

                return if (barEntry != null) barEntry.y.toInt().toString() else super.getBarLabel(
                    barEntry
                )
            }
        }
    }

    /**
     * Builds a new data set on every reload. Its label is null, which is fine because the legend
     * is disabled.
     */
    private fun reloadChartData(sleepEntries: List<BarEntry>) {
        sleepDataSet = BarDataSet(sleepEntries, null)
        sleepDataSet.setDrawValues(true)
        sleepDataSet.valueTextColor = Color.BLACK
        sleepDataSet.valueFormatter = barValueFormatter
        sleepDataSet.color = Color.BLACK
        reloadChartLine()
    }

    private fun reloadChartLine() {
        val dataSetCount = chartView.data.dataSetCount

        if (dataSetCount > 0) {
            for (i in 1..dataSetCount) {
                chartView.data.removeDataSet(i - 1)
                if (i == dataSetCount) {
                    break
                }
            }
        }
        // Whatever the loop above left, the chart data is replaced with a BarData holding only the
        // new set.
        chartView.data = BarData(sleepDataSet)
        // Keeps at least as many x units visible as there are entries, so every bar fits on
        // screen. That is 24 in DAY mode, and 0 when the list is empty.
        chartView.setVisibleXRangeMinimum(sleepDataSet.entryCount.toFloat())

        // The summary is refreshed after the redraw request, from the dataEntries that processData
        // stored.
        chartView.invalidate()
        reloadSummary()
    }

    /**
     * Runs on the main thread, called from refreshData's coroutine. A null or empty list clears
     * dataEntries and gives the chart no entries, so its "No data" text can show.
     */
    internal fun processData(timeMode: TimeMode, dataEntries: List<FTSleepRecord>?) {
        if (dataEntries != null && dataEntries.isNotEmpty()) {
            this.dataEntries = dataEntries
            val valuesByKey = mutableMapOf<Int, Int>()
            val entries: ArrayList<BarEntry> = ArrayList()

            dataEntries.forEach {
                // Records without a duration are skipped. Records that share a key are summed; for
                // example, durations 10 and 20 at key 5 give a bar of 30.
                val key = getDataKey(it, timeMode)
                val duration = it.duration
                if (duration == null) {
                    return@forEach
                }

                if (valuesByKey[key] != null) {
                    valuesByKey[key] = valuesByKey[key]!! + duration
                } else {
                    valuesByKey[key] = duration
                }
            }

            // Bars run from index 0 to maxKey inclusive: 24 in DAY mode, 31 for 30 days, 25 for 24
            // weeks and 13 for one year. Keys below 0 or above maxKey are never read, so those
            // records draw no bar.
            maxKey = when (timeMode) {
                TimeMode.DAY -> 23
                TimeMode.IN30DAYS -> 30
                TimeMode.IN6MONTHS -> 24
                TimeMode.IN1YEAR -> 12
            }

            for (index in 0..maxKey) {
                entries.add(
                    BarEntry(
                        index.toFloat(),
                        (valuesByKey[index] ?: 0).toFloat()
                    )
                )
            }

            if (entries.size > 1) {
                entries.sortBy { it.x }
            }

            reloadChartData(entries)
            return
        }

        this.dataEntries = listOf()
        reloadChartData(arrayListOf())
    }

    /**
     * Each record with a positive duration adds a fixed 10 minutes, whatever its duration value.
     * sleepTime keeps the date of the first type-1 record in list order. awakeTime is overwritten
     * by each type-4 record, so it ends as the last one.
     */
    private fun reloadSummary() {
        var minutes = 0
        var sleepTime = 0L
        var awakeTime = 0L
        dataEntries.forEach {
            if (it.duration == null) {
                return@forEach
            }

            if (it.duration!! > 0) {
                minutes += 10

                // A type-4 record still counts toward the minutes, because they are added before
                // this check.
                if (it.type != null && it.type!! == 4) {
                    awakeTime = it.date
                    return@forEach
                }

                if (it.type != null && it.type!! == 1) {
                    if (sleepTime == 0L) {
                        sleepTime = it.date
                    }
                }
            }
        }

        binding.tvTotalValue.text = String.format(
            "%s %s",
            getString(R.string.total_sleep),
            FormatUtils.formatSleepDuration(minutes)
        )

        // Sleep and awake times apply only in DAY mode. A dash stands in when no matching record
        // was found.
        if (timeMode == TimeMode.DAY) {
            // SimpleDateFormat formats a Long as epoch milliseconds.
            val timeFormat = SimpleDateFormat("h:mm a", Locale.US)

            if (sleepTime != 0L) {
                binding.tvSleepValue.text = timeFormat.format(sleepTime)
            } else {
                binding.tvSleepValue.text = "-"
            }

            if (awakeTime != 0L) {
                binding.tvAwakeValue.text = timeFormat.format(awakeTime)
            } else {
                binding.tvAwakeValue.text = "-"
            }
            binding.bottomView.visibility = View.VISIBLE
        } else {
            binding.bottomView.visibility = View.INVISIBLE
        }
    }

    /**
     * Maps a record to its bar index relative to startDate. DAY uses the record's creation hour.
     * IN30DAYS uses the day count that DateTimeUtils.getUnitBetweenDates returns between startDate
     * and the record's date.
     */
    private fun getDataKey(entry: FTSleepRecord, timeMode: TimeMode): Int {
        return when (timeMode) {
            TimeMode.DAY -> entry.createdHour
            TimeMode.IN30DAYS -> {
                DateTimeUtils.getUnitBetweenDates(
                    startDate.time,
                    entry.date,
                    TimeUnit.DAYS
                ).toInt()
            }
            TimeMode.IN6MONTHS -> {
                val year = entry.createdYear

                // When the record falls in the next year, the index assumes 52 weeks per year. For
                // example, start week 40 and record week 3 give 52 - 40 + 3 = 15.
                if (year == startDate.year()) {
                    entry.createdWeek - startDate.week()
                } else {
                    val before = 52 - startDate.week() //weeks before new year
                    before + entry.createdWeek //weeks after new year
                }
            }
            TimeMode.IN1YEAR -> {
                val year = entry.createdYear

                // Crossing a year boundary adds the months left in the start year. For example,
                // start month 5 and record month 2 give 12 - 5 + 2 = 9.
                if (year == startDate.year()) {
                    entry.createdMonth - startDate.month()
                } else {
                    val before = 12 - startDate.month() //months before new year
                    before + entry.createdMonth //months after new year
                }
            }
        }
    }
}
