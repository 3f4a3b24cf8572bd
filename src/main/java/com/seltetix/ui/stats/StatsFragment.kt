/*
 * Shows the user's workout history as a bar chart grouped by hour, weekday, month or year, with
 * totals beneath it. Radio buttons and checkboxes write the time period and filters into
 * WorkoutViewModel. Its equipmentType and timePeriod observers then request data again, and each
 * successful response goes through processData. processData groups entries by period key, fills
 * gaps with zero bars and builds five BarDataSets, and reloadShowingLine picks the one set that
 * matches the equipment type or the selected metric. Tapping a stacked strength bar summarises the
 * entries kept in strengthDataEntries and opens a report dialog.
 */
package com.seltetix.ui.stats

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.seltetix.R
import com.seltetix.api.response.DataEntry
import com.seltetix.databinding.FragmentStatsBinding
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.DateTimeUtils
import com.seltetix.utility.FormatUtils
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.equipmentTypes
import com.seltetix.utility.months
import com.seltetix.utility.strengthEquipmentTypes
import com.seltetix.utility.weekDays
import com.seltetix.viewmodel.WorkoutViewModel

/**
 * The UI Controller for StatsFragment
 */
class StatsFragment : BaseFragment() {

    /**
     * Created on first access with the factory from InjectorUtils and scoped to this fragment, so
     * the selected period and equipment type last only as long as the fragment does.
     */
    private val workoutViewModel: WorkoutViewModel by viewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }
    private lateinit var binding: FragmentStatsBinding
    private lateinit var chartView: BarChart
    /**
     * reloadChartData rebuilds all five data sets together on each processed response, and
     * reloadShowingLine shows only one of them at a time. Each set stays null until the first
     * response is processed.
     */
    private var lineDistances: BarDataSet? = null
    private var lineTime: BarDataSet? = null
    private var lineCalories: BarDataSet? = null
    private var lineRehab: BarDataSet? = null
    private var lineStrength: BarDataSet? = null
    /**
     * For each period key, holds five lists of strength entries, one per position in
     * strengthEquipmentTypes. processData fills it for checked types only, and the tap listener
     * reads it when a stacked bar is tapped.
     */
    private var strengthDataEntries: MutableMap<Int, ArrayList<ArrayList<DataEntry>>> =
        mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate view and obtain an instance of the binding class.
        binding = FragmentStatsBinding.inflate(inflater, container, false).apply {
            viewModel = workoutViewModel
            // Lets the layout's LiveData bindings follow the view lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            equipmentTypes.setEquipmentType(workoutViewModel.equipmentType)
            // The checked button's label becomes the time period, so the labels must read Day,
            // Week, Month or Year for the when branches in getDataKey, processData and
            // xAxisFormatter to match. The timePeriod observer then fetches data again.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                workoutViewModel.timePeriod.value = group.findViewById<RadioButton>(checkedId).text.toString()
            }
            // Switching metric only changes which data set is shown and does not fetch data again.
            lineGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                reloadShowingLine()
            }

            // Toggling a strength type rebuilds the chart from the last response without a new
            // request, so the stacks and the session total drop or regain that type.
            radioButtonBodyWeight.setOnCheckedChangeListener { _, _ -> reloadStrengthData() }
            radioButtonYoga.setOnCheckedChangeListener { _, _ -> reloadStrengthData() }
            radioButtonStrength.setOnCheckedChangeListener { _, _ -> reloadStrengthData() }
            radioButtonRecover.setOnCheckedChangeListener { _, _ -> reloadStrengthData() }
        }

        // The chart must be set up before subscribing, because the observer callbacks end in
        // reloadShowingLine, which reads the lateinit chartView.
        setupChart(binding)
        subscribeUi(binding)

        return binding.root
    }

    /**
     * Reuses the last stored response and does nothing if there is none or it failed. Assumes
     * timePeriod already holds a value.
     */
    private fun reloadStrengthData() {
        workoutViewModel.getDataEntriesLiveData.value?.let { response ->
            if (response.isSuccessful) {
                processData(workoutViewModel.timePeriod.value!!, response.data?.data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only shows a reminder; the observers set up in onCreateView still request data.
        if (SessionManager.getInstance().session == null) {
            // if user is not logged in, show login reminder
            showLoginReminder()
        }
    }

    /**
     * Configures a single-axis bar chart with no zoom, a bottom x axis with one label per whole
     * key, and a y axis that starts at zero. It starts with empty BarData so reloadShowingLine can
     * read chartView.data before any response arrives.
     */
    private fun setupChart(binding: FragmentStatsBinding) {
        chartView = binding.chartView.apply {
            setTouchEnabled(true)
            setScaleEnabled(false)
            setPinchZoom(false)
            setNoDataText("No data")
            animateX(1800, Easing.EaseInExpo)
            axisLeft.textColor = Color.BLACK
            axisRight.isEnabled = false
            xAxis.textColor = Color.BLACK
            description.isEnabled = false
            legend.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            data = BarData()
            xAxis.valueFormatter = xAxisFormatter
            axisLeft.axisMinimum = 0f
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            setOnChartValueSelectedListener(onChartValueSelectedListener)
        }
    }

    /**
     * Turns a bar's x key back into a label for the current period. Day gives a formatted hour and
     * Year gives the year number itself. Week and Month keys are 1-based, so key 3 reads index 2
     * of weekDays or months. Any other or missing period falls back to the raw float text, such as
     * 3.0. The tap listener also uses this formatter to title the report.
     */
    private val xAxisFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            workoutViewModel.timePeriod.value?.let {
                when (it) {
                    "Day" -> {
                        return FormatUtils.formatHourAMPM(value.toInt())
                    }
                    "Week" -> {
                        return weekDays[value.toInt() - 1]
                    }
                    "Year" -> {
                        return value.toInt().toString()
                    }
                    "Month" -> {
                        return months[value.toInt() - 1]
                    }
                    else -> {}
                }
            }
            return value.toString()
        }
    }
    /**
     * Formats session counts as whole numbers for Rehab and strength types, so a value of 3 reads
     * 3 rather than 3.0. Other types keep the library's default text.
     */
    private val yAxisFormatter = object: ValueFormatter() {
        override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry?): String {
            return if (workoutViewModel.equipmentType.value == "Rehab") {
                String.format("%d", value.toInt())
            } else if (strengthEquipmentTypes.contains(workoutViewModel.equipmentType.value)) {
                String.format("%d", value.toInt())
            } else {
                super.getBarStackedLabel(value, stackedEntry)
            }
        }

        // A non-null bar label is always truncated to an integer whatever the equipment type, so
        // 2.7 shows as 2.
        override fun getBarLabel(barEntry: BarEntry?): String {
            barEntry?.let {
                return it.y.toInt().toString()
            }
            return super.getBarLabel(barEntry)
        }

        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return if (workoutViewModel.equipmentType.value == "Rehab") {
                String.format("%d", value.toInt())
            } else if (strengthEquipmentTypes.contains(workoutViewModel.equipmentType.value)) {
                String.format("%d", value.toInt())
            } else {
                value.toString()
            }
        }
    }

    /**
     * Opens the report dialog only for a tapped stacked strength segment. stackIndex is -1 for
     * plain bars, zero-height segments are ignored, and the index must fall within
     * strengthEquipmentTypes.
     */
    private val onChartValueSelectedListener = object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            e?.let {
                h?.let {
                    if (it.stackIndex != -1 && e.y != 0f && it.stackIndex < strengthEquipmentTypes.size) {
                        // The x value is the period key used in processData, and stackIndex picks
                        // the list for the matching strength type.
                        val data = strengthDataEntries[e.x.toInt()]?.get(it.stackIndex)

                        val equipmentType = strengthEquipmentTypes[it.stackIndex]
                        val key = e.x
                        var time = 0f
                        // The session count is the number of stored entries, and time is the sum
                        // of their durations, with a missing duration counted as zero.
                        val totalSessions = data?.size ?: 0
                        data?.forEach {
                            time += it.durationFloat ?: 0f
                        }

                        // Count all exercises and find the most count one
                        val exercises = mutableMapOf<String, Int>()
                        data?.forEach {
                            it.workoutId?.let {
                                if (exercises[it] != null) {
                                    exercises[it] = exercises[it]!! + 1
                                } else {
                                    exercises[it] = 1
                                }
                            }
                        }
                        // Finds the most frequent workoutId. A later entry replaces the current
                        // one only with a strictly higher count, so ties keep the first in map
                        // insertion order. With counts A=2, B=3, C=3, B is chosen with count 3. If
                        // no entry has a workoutId, exercise stays null and 0 is passed as the
                        // count.
                        var exercise: Map.Entry<String, Int>? = null
                        var count: Int? = 0
                        val iterator = exercises.iterator()
                        if (iterator.hasNext()) {
                            exercise = iterator.next()
                            if(iterator.hasNext()) {
                                var max = exercise.value
                                do {
                                    val entry = iterator.next()
                                    val newValue = entry.value
                                    if (max < newValue) {
                                        exercise = entry
                                        max = newValue
                                    }
                                } while (iterator.hasNext())
                            }
                        }
                        count = exercise?.value

                        // Reuses the axis formatter so the dialog title matches the bar's axis
                        // label, such as a weekday name.
                        val periodLabel = xAxisFormatter.getAxisLabel(key, chartView.xAxis)
                        val title = String.format("%s - %s", equipmentTypes[equipmentType], periodLabel)
                        // Duration is truncated to a whole number before it is passed to the
                        // dialog.
                        val action = StatsFragmentDirections.actionStatsFragmentToStatsReportDialogFragment(totalSessions, time.toInt(), exercise?.key, count ?: 0, title)
                        findNavController().navigate(action)
                    }
                }
            }
        }

        override fun onNothingSelected() {
        }
    }

    /**
     * Links the three LiveData sources: a change of equipment type or time period triggers
     * getDataEntries, and its result reaches processData. A failure only shows a toast and leaves
     * the previous chart in place.
     */
    private fun subscribeUi(binding: FragmentStatsBinding) {
        workoutViewModel.getDataEntriesLiveData.observe(
            viewLifecycleOwner,
            Observer { responseState ->
                if (responseState.isSuccessful) {
                    processData(workoutViewModel.timePeriod.value!!, responseState.data?.data)
                } else {
                    Toast.makeText(activity, responseState.error?.message, Toast.LENGTH_SHORT).show()
                }
            })
        // Shows the controls for the type. Strength gets the checkbox group, Rehab gets a fixed
        // caption, and other types get the metric selector. Both session-based types label the y
        // axis in sessions.
        workoutViewModel.equipmentType.observe(viewLifecycleOwner, Observer {
            binding.tvTitle.text = equipmentTypes[it]
            workoutViewModel.getDataEntries()
            when (it) {
                "Strength" -> {
                    binding.lineGroup.visibility = View.INVISIBLE
                    binding.tvRehab.visibility = View.INVISIBLE
                    binding.strengthGroup.visibility = View.VISIBLE
                    binding.tvYUnit.text = getString(R.string.sessions)
                }
                "Rehab" -> {
                    binding.lineGroup.visibility = View.INVISIBLE
                    binding.strengthGroup.visibility = View.INVISIBLE
                    binding.tvRehab.visibility = View.VISIBLE
                    binding.tvYUnit.text = getString(R.string.sessions)
                }
                else -> {
                    binding.lineGroup.visibility = View.VISIBLE
                    binding.tvRehab.visibility = View.INVISIBLE
                    binding.strengthGroup.visibility = View.INVISIBLE
                }
            }
        })
        workoutViewModel.timePeriod.observe(viewLifecycleOwner, Observer {
            workoutViewModel.getDataEntries()
        })
    }

    /**
     * Groups entries by period key and builds the chart entries and totals. Distance, calories and
     * duration are summed per key for every entry. Each Rehab entry adds one session, and each
     * entry of a checked strength type adds one to its stack slot and is kept for the tap report.
     * Null or empty input clears every set and zeroes the totals.
     */
    private fun processData(timePeriod: String, dataEntries: List<DataEntry>?) {
        if (dataEntries == null || dataEntries.isEmpty()) {
            reloadChartData(
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf()
            )
            reloadTotalInfo(0f, 0f, 0f, 0)
            return
        }
        val distancesAssociation = linkedMapOf<Int, Float>()
        val caloriesAssociation = linkedMapOf<Int, Float>()
        val durationAssociation = linkedMapOf<Int, Float>()
        val sessionAssociation = linkedMapOf<Int, Float>()
        val strengthAssociation = linkedMapOf<Int, FloatArray>()

        val distancesEntries = arrayListOf<BarEntry>()
        val caloriesEntries = arrayListOf<BarEntry>()
        val durationEntries = arrayListOf<BarEntry>()
        val sessionEntries = arrayListOf<BarEntry>()
        val strengthEntries = arrayListOf<BarEntry>()
        val keys = mutableSetOf<Int>()
        // Cleared so that a tap never reports entries from an earlier response.
        strengthDataEntries.clear()

        var dist = 0f
        var cal = 0f
        var dur = 0f
        var session = 0
        dataEntries.forEach { entry ->
            val key = getDataKey(entry, timePeriod)
            keys.add(key)
            entry.distanceFloat?.let { distance ->
                if (distancesAssociation[key] != null) {
                    distancesAssociation[key] = distancesAssociation[key]!! + distance
                } else {
                    distancesAssociation[key] = distance
                }
                dist += distance
            }
            entry.caloriesFloat?.let { calories ->
                if (caloriesAssociation[key] != null) {
                    caloriesAssociation[key] = caloriesAssociation[key]!! + calories
                } else {
                    caloriesAssociation[key] = calories
                }
                cal += calories
            }
            entry.durationFloat?.let { duration ->
                if (durationAssociation[key] != null) {
                    durationAssociation[key] = durationAssociation[key]!! + duration
                } else {
                    durationAssociation[key] = duration
                }
                dur += duration
            }

            if (entry.equipmentType == "Rehab") {
                session++
                if (sessionAssociation[key] != null) {
                    sessionAssociation[key] = sessionAssociation[key]!! + 1f
                } else {
                    sessionAssociation[key] = 1f
                }
            } else if (strengthEquipmentTypes.contains(entry.equipmentType)) {
                // Each strength checkbox is found by a tag equal to its equipment type. Entries of
                // unchecked types still count toward distance, calories and duration but add no
                // session or stack.
                val checkbox =
                    binding.strengthGroup.findViewWithTag<AppCompatCheckBox>(entry.equipmentType)
                if (checkbox.isChecked) {
                    session++
                    if (strengthAssociation[key] != null) {
                        val index = strengthEquipmentTypes.indexOf(entry.equipmentType)
                        strengthAssociation[key]!![index] =
                            strengthAssociation[key]!![index] + 1f
                        val dataAssociation = strengthDataEntries[key]!!
                        dataAssociation[index].add(entry)
                        strengthDataEntries[key] = dataAssociation
                    } else {
                        // Five slots, one per position in strengthEquipmentTypes, so every stacked
                        // bar keeps the same segment order as the colours of lineStrength.
                        strengthAssociation[key] = floatArrayOf(0f, 0f, 0f, 0f, 0f)
                        val index = strengthEquipmentTypes.indexOf(entry.equipmentType)
                        strengthAssociation[key]!![index] =
                            strengthAssociation[key]!![index] + 1f

                        val dataAssociation = arrayListOf<ArrayList<DataEntry>>(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())
                        dataAssociation[index].add(entry)
                        strengthDataEntries[key] = dataAssociation
                    }
                }
            }
        }

        // Fill in keys without data with zero values
        val start: Int
        val end: Int
        // Sets the span of keys to plot. Day spans only the hours present. Week and Month run from
        // 1 to the current weekday or month. Year covers end - 5 through end, which is six bars
        // ending at the current year.
        when(timePeriod) {
            "Day" -> {
                // keys is never empty here because empty input returned early, so these fallbacks
                // are not reached.
                start = keys.minOrNull() ?: 0
                end = keys.maxOrNull() ?: 24
            }
            "Week" -> {
                start = 1
                end = DateTimeUtils.getWeekDay()
            }
            "Month" -> {
                start = 1
                end = DateTimeUtils.getMonth()
            }
            "Year" -> {
                end = DateTimeUtils.getYear()
                start = end - 5
            }
            else -> {
                start = 0
                end = 0
            }
        }
        // Every key in the span gets a bar in each set, at zero where nothing was recorded. For
        // example, Week with entries on days 2 and 4 and a current weekday of 5 gives five bars,
        // three of them at zero. Keys outside the span still add to the totals but get no bar.
        if (start <= end) {
            for (key in start .. end) {
                distancesEntries.add(
                    BarEntry(
                        key.toFloat(),
                        distancesAssociation[key] ?: 0f
                    )
                )
                caloriesEntries.add(BarEntry(key.toFloat(), caloriesAssociation[key] ?: 0f))
                durationEntries.add(BarEntry(key.toFloat(), durationAssociation[key] ?: 0f))
                sessionEntries.add(BarEntry(key.toFloat(), sessionAssociation[key] ?: 0f))
                // A key with no strength entries gets a five-zero stack, so every strength bar has
                // the same number of segments.
                strengthEntries.add(BarEntry(key.toFloat(), strengthAssociation[key] ?: floatArrayOf(0f, 0f, 0f, 0f, 0f)))
            }
        }


        // Sort all entries by x value
        if (distancesEntries.size > 1) distancesEntries.sortBy { e -> e.x }
        if (caloriesEntries.size > 1) caloriesEntries.sortBy { e -> e.x }
        if (durationEntries.size > 1) durationEntries.sortBy { e -> e.x }
        if (sessionEntries.size > 1) sessionEntries.sortBy { e -> e.x }
        if (strengthEntries.size > 1) strengthEntries.sortBy { e -> e.x }


        reloadChartData(
            distancesEntries,
            caloriesEntries,
            durationEntries,
            sessionEntries,
            strengthEntries
        )
        reloadTotalInfo(dist, cal, dur, session)
    }

    /**
     * Maps an entry to its x key for the period using the created fields on DataEntry. Any other
     * period puts every entry at key 0.
     */
    private fun getDataKey(entry: DataEntry, timePeriod: String): Int {
        return when(timePeriod) {
            "Day" -> {
                entry.createdHour
            }
            "Week" -> {
                entry.createdWeekDay
            }
            "Month" -> {
                entry.createdMonth
            }
            "Year" -> {
                entry.createdYear
            }
            else -> {
                0
            }
        }
    }

    private fun reloadTotalInfo(
        distancesTotal: Float,
        caloriesTotal: Float,
        durationTotal: Float,
        sessionsTotal: Int
    ) {
        // For Rehab and strength types, the distance text shows the session total and the other
        // two lines are hidden. Otherwise all three totals show. Distance and calories are
        // truncated to integers (12.9 becomes 12) for both the plural choice and the number shown.
        if (workoutViewModel.equipmentType.value == "Rehab") {
            val sessionStr =
                resources.getQuantityString(R.plurals.sessions_plural, sessionsTotal, sessionsTotal)
            binding.tvDistance.text = getString(R.string.session_total, sessionStr)
            binding.tvCalories.visibility = View.INVISIBLE
            binding.tvDuration.visibility = View.INVISIBLE
        } else if (strengthEquipmentTypes.contains(workoutViewModel.equipmentType.value)) {
            val sessionStr =
                resources.getQuantityString(R.plurals.sessions_plural, sessionsTotal, sessionsTotal)
            binding.tvDistance.text = getString(R.string.session_total, sessionStr)
            binding.tvCalories.visibility = View.INVISIBLE
            binding.tvDuration.visibility = View.INVISIBLE
        } else {
            binding.tvCalories.visibility = View.VISIBLE
            binding.tvDuration.visibility = View.VISIBLE
            val distanceInt = distancesTotal.toInt()
            val strDistance =
                resources.getQuantityString(R.plurals.distance_plural, distanceInt, distanceInt)
            binding.tvDistance.text = getString(R.string.distance_total, strDistance)
            val caloriesInt = caloriesTotal.toInt()
            val strCalories =
                resources.getQuantityString(R.plurals.calories_plural, caloriesInt, caloriesInt)
            binding.tvCalories.text = getString(R.string.calories_total, strCalories)
            binding.tvDuration.text = getString(
                R.string.duration_total, FormatUtils.convertDurationToString(
                    requireContext(),
                    durationTotal.toInt()
                )
            )
        }
    }

    /**
     * Rebuilds all five data sets from the given entries, then shows the right one. highLightAlpha
     * 0 leaves a tapped bar looking unchanged.
     */
    private fun reloadChartData(
        distancesEntries: ArrayList<BarEntry>,
        caloriesEntries: ArrayList<BarEntry>,
        durationEntries: ArrayList<BarEntry>,
        sessionsEntries: ArrayList<BarEntry>,
        strengthEntries: ArrayList<BarEntry>
    ) {
        lineDistances = BarDataSet(distancesEntries, "Distance").apply {
            setDrawValues(true)
            valueTextColor = Color.BLACK
            color = ContextCompat.getColor(requireContext(), R.color.lineColorDistance)
            highLightAlpha = 0
        }
        lineTime = BarDataSet(durationEntries, "Time").apply {
            setDrawValues(true)
            valueTextColor = Color.BLACK
            color = ContextCompat.getColor(requireContext(), R.color.lineColorTime)
            highLightAlpha = 0
        }
        lineCalories = BarDataSet(caloriesEntries, "Calories").apply {
            setDrawValues(true)
            valueTextColor = Color.BLACK
            color = ContextCompat.getColor(requireContext(), R.color.lineColorCalories)
            highLightAlpha = 0
        }
        lineRehab = BarDataSet(sessionsEntries, "Sessions").apply {
            setDrawValues(true)
            valueTextColor = Color.BLACK
            color = ContextCompat.getColor(requireContext(), R.color.lineColorRehab)
            valueFormatter = yAxisFormatter
            highLightAlpha = 0
        }
        // Each stack slot gets its own colour, in strengthEquipmentTypes order. The final
        // setDrawValues(false) leaves the segment values undrawn.
        lineStrength = BarDataSet(strengthEntries, "Sessions").apply {
            setDrawValues(true)
            valueTextColor = Color.BLACK
            colors = listOf(
                Color.parseColor("#F65C78"),
                Color.parseColor("#64C4ED"),
                Color.parseColor("#FFD700"),
                Color.parseColor("#F57B51"),
                Color.parseColor("#34C759")
            )
            highLightAlpha = 0
            valueFormatter = yAxisFormatter
            setDrawValues(false)
        }
        reloadShowingLine()
    }

    /**
     * Replaces the chart data with the one set for the current type: Rehab sessions, strength
     * stacks, or, for other types, the metric whose label is checked in lineGroup. The y-axis unit
     * text follows that choice, and session charts get whole-number steps. If the matching set is
     * still null, or the label matches none of the cases, the chart keeps empty BarData.
     */
    private fun reloadShowingLine() {
        for (index in 1 .. chartView.data.dataSetCount) {
            chartView.data.removeDataSet(index - 1)
        }
        chartView.data = BarData()
        if (workoutViewModel.equipmentType.value == "Rehab") {
            lineRehab?.let {
                chartView.data = BarData(it)
            }
            binding.tvYUnit.text = getString(R.string.sessions)
            chartView.axisLeft.granularity = 1f
            chartView.axisLeft.isGranularityEnabled = true
        } else if (strengthEquipmentTypes.contains(workoutViewModel.equipmentType.value)) {
            lineStrength?.let {
                chartView.data = BarData(it)
            }
            binding.tvYUnit.text = getString(R.string.sessions)
            chartView.axisLeft.granularity = 1f
            chartView.axisLeft.isGranularityEnabled = true
        } else {
            when (binding.lineGroup.findViewById<AppCompatRadioButton>(binding.lineGroup.checkedRadioButtonId)
                .text.toString().trim()) {
                "Distance" -> {
                    lineDistances?.let {
                        chartView.data = BarData(it)
                    }
                    binding.tvYUnit.text = getString(R.string.mile)
                }
                "Time" -> {
                    lineTime?.let {
                        chartView.data = BarData(it)
                    }
                    binding.tvYUnit.text = getString(R.string.minute)
                }
                "Calories" -> {
                    lineCalories?.let {
                        chartView.data = BarData(it)
                    }
                    binding.tvYUnit.text = getString(R.string.calorie)
                }
            }
        }
        // Narrows a lone bar to 0.35 of an x unit.
        if (chartView.data.entryCount == 1) {
            chartView.data.barWidth = 0.35f
        }
        chartView.xAxis.granularity = 1f
        // Forces a redraw with the new data.
        chartView.invalidate()
    }
}
