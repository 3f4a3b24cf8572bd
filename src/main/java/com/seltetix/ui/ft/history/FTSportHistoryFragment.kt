/*
 * Shows a bar chart and two totals built from step records, either for one day or for the last 30
 * days, 24 weeks or year, and for steps, calories or distance. refreshData turns the time mode and
 * the selected calendar day into startDate and endDate. It queries the repository off the main
 * thread and hands the records to processData, which uses getDataKey to put them into buckets
 * keyed 0 to maxKey. reloadChartData builds one data set per measure, and reloadChartLine draws
 * the one for typeMode and then calls reloadSummary to fill in the totals. startDate, maxKey,
 * typeMode and timeMode are shared with the axis and bar formatters, which read them whenever the
 * chart draws.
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.seltetix.R
import com.seltetix.database.FTStepRecord
import com.seltetix.databinding.FragmentFtHistoryBinding
import com.seltetix.extension.endOfDay
import com.seltetix.extension.month
import com.seltetix.extension.round
import com.seltetix.extension.startOfDay
import com.seltetix.extension.startOfWeek
import com.seltetix.extension.week
import com.seltetix.extension.year
import com.seltetix.manager.S5DeviceManager
import com.seltetix.repository.FTRepository
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.DateTimeUtils
import com.seltetix.utility.FormatUtils
import com.seltetix.utility.InjectorUtils
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DeviceState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FTSportHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentFtHistoryBinding
    private lateinit var repo: FTRepository
    private lateinit var chartView: BarChart

    /**
     * typeMode picks which of the three data sets is drawn and how the totals and bar labels are
     * formatted. timeMode picks the date range, the bucket key and the axis labels.
     */
    private var typeMode=TypeMode.STEPS
    private var timeMode=TimeMode.DAY
    /**
     * Only refreshData sets these. getDataKey and xAxisFormatter count every bucket from
     * startDate, so both must see the range of the records being drawn.
     */
    private lateinit var startDate:Date
    private lateinit var endDate:Date

    /**
     * The day shown in DAY mode, moved by the previous and next buttons and by the date picker.
     * The other modes ignore it and count back from today.
     */
    private var calendar = Calendar.getInstance()

    private lateinit var stepsDataSet: BarDataSet
    private lateinit var caloriesDataSet: BarDataSet
    private lateinit var distancesDataSet: BarDataSet
    /**
     * Read once, when the fragment object is created. Unit 0 selects the kilometre texts; any
     * other unit, or a null state, takes the mile branch in captions, totals and bar labels.
     */
    private val deviceConfig: DeviceState? = S5DeviceManager.getInstance().deviceState
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private val simpleMonthFormat = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
    /**
     * Holds the records of the latest query, so reloadSummary can recompute the totals when only
     * typeMode changes.
     */
    private var dataEntries: List<FTStepRecord> = emptyList()
    /**
     * Index of the last bucket for the current timeMode, so the chart has maxKey + 1 bars. The
     * x-axis formatter also uses it as the axis maximum.
     */
    private var maxKey = 0
    private var query: Job? = null

    /**
     * Supplies the type mode that every refreshData call starts from.
     */
    private val args: FTSportHistoryFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFtHistoryBinding.inflate(inflater, container, false)

        setupUI(binding)

        return binding.root
    }

    private fun setupUI(binding: FragmentFtHistoryBinding) {
        // repo must be assigned before refreshData, whose query reads it. setupChart also runs
        // first, so the chart has its formatters and an empty BarData before any results arrive.
        repo = InjectorUtils.getFTRepository(requireContext())

        setupChart(binding)
        refreshData()

        // The checked button's tag must be the exact name of a TimeMode constant, because valueOf
        // throws for any other text.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            timeMode = TimeMode.valueOf(group.findViewById<RadioButton>(checkedId).tag.toString())

            refreshData()
        }

        // Changing the measure only swaps the drawn data set and recomputes the totals from the
        // stored records; no new query runs.
        binding.btStepsCount.setOnClickListener {
            setTypeMode(TypeMode.STEPS)
            reloadChartLine()
        }
        binding.btDistance.setOnClickListener {
            setTypeMode(TypeMode.DISTANCE)
            reloadChartLine()
        }
        binding.btCalories.setOnClickListener {
            setTypeMode(TypeMode.CALORIES)
            reloadChartLine()
        }

        // The picker opens on the currently selected day. Calendar.MONTH is zero-based, which is
        // the form DatePickerDialog takes.
        binding.btDate.setOnClickListener {            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            DatePickerDialog(requireActivity(), dateSetListener, year, month, day).show()
        }
        binding.btNextDate.setOnClickListener {
            // Stops at today, so the DAY view never moves into the future. Going back has no lower
            // bound.
            if(!DateUtils.isToday(calendar.timeInMillis)) {
                calendar.add(Calendar.DATE, 1)
                refreshData()
            }
        }
        binding.btPrevDate.setOnClickListener {
            calendar.add(Calendar.DATE, -1)
            refreshData()
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    private fun refreshData() {
        // Every refresh re-applies the navigation argument's type mode. A measure picked with the
        // buttons therefore returns to that mode when the range or the day changes.
        setTypeMode(args.typeMode)

        // All date controls are hidden first, and each branch then shows only its own. DAY shows
        // the picker button and the arrows; the other modes show the fixed range in tvDate.
        binding.btDate.visibility= View.INVISIBLE
        binding.btNextDate.visibility= View.INVISIBLE
        binding.btPrevDate.visibility= View.INVISIBLE

        binding.tvDate.visibility= View.VISIBLE

        when (timeMode){
            TimeMode.DAY->{
                // Covers the selected day from its start to its end, and the records are bucketed
                // by the hour they were created.
                startDate=calendar.time.startOfDay()
                endDate=calendar.time.endOfDay()


                binding.btNextDate.visibility= View.VISIBLE
                binding.btPrevDate.visibility= View.VISIBLE

                binding.btDate.text=if(DateUtils.isToday(calendar.timeInMillis)) getString(R.string.today) else simpleDateFormat.format(calendar.time)
                binding.btDate.visibility= View.VISIBLE

                binding.tvDate.visibility= View.INVISIBLE
            }
            TimeMode.IN30DAYS->{
                endDate=DateTimeUtils.today.endOfDay()
                // Thirty days back plus today gives 31 day buckets, keys 0 to 30, which matches
                // maxKey for this mode.
                startDate=DateTimeUtils.getDaysAgo(30).startOfDay()

                binding.tvDate.text="${simpleDateFormat.format(startDate)}-${simpleDateFormat.format(endDate)}"
            }
            TimeMode.IN6MONTHS->{
                endDate=DateTimeUtils.today.endOfDay()
                // Goes 24 weeks back, matching the week keys 0 to 24 used in processData.
                startDate=DateTimeUtils.getWeeksAgo(24).startOfDay()

                binding.tvDate.text="${simpleDateFormat.format(startDate)}-${simpleDateFormat.format(endDate)}"
            }
            TimeMode.IN1YEAR->{
                endDate=DateTimeUtils.today.endOfDay()
                // Goes one year back, matching the month keys 0 to 12.
                startDate=DateTimeUtils.getYearsAgo(1).startOfDay()

                binding.tvDate.text="${simpleDateFormat.format(startDate)}-${simpleDateFormat.format(endDate)}"
            }
        }

        // The query runs off the main thread. processData touches views, so it runs back on the
        // main thread. The previous refresh's query is cancelled, so only this refresh's range and
        // mode reach the chart, and the view's scope cancels it when the view is destroyed.
        query?.cancel()
        query = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val dbEntries=repo.getStepByDateRange(startDate,endDate)

            withContext(Dispatchers.Main) {
                processData(timeMode,dbEntries)
            }
        }
    }

    private fun setupChart(binding: FragmentFtHistoryBinding) {
        chartView=binding.chartView

        // Touch, scaling and zoom are all off, so the chart is display only and the whole range
        // stays in view.
        chartView.setTouchEnabled(false)
        chartView.setScaleEnabled(false)
        chartView.setPinchZoom(false)
        chartView.setNoDataText("No data")
        chartView.animateX(1800, Easing.EaseInExpo)

        chartView.setFitBars(true)
        // The value axis starts at zero even though both value axes are hidden, so bar heights
        // stay in proportion to their values.
        chartView.axisLeft.axisMinimum = 0f
        chartView.axisLeft.isEnabled = false
        chartView.axisRight.isEnabled = false
        chartView.description.isEnabled = false
        chartView.legend.isEnabled = false
        // An empty BarData keeps chartView.data non-null, which reloadChartLine reads before it
        // replaces it.
        chartView.data= BarData()

        chartView.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chartView.xAxis.textColor= Color.BLACK
        chartView.xAxis.valueFormatter=xAxisFormatter
        // Granularity 1 keeps axis steps on whole bucket keys, since each bar sits at an integer
        // x.
        chartView.xAxis.granularity=1f
        chartView.xAxis.isGranularityEnabled=true
        // Tilted labels leave room for the full dates shown in the range modes.
        chartView.xAxis.labelRotationAngle=-45f
    }

    private fun reloadChartData(stepEntries:MutableList<BarEntry>, calorieEntries:MutableList<BarEntry>,
                                distanceEntries:MutableList<BarEntry>) {
        // Each measure gets its own data set built over the same keys, all styled alike. Only the
        // one chosen by typeMode is attached to the chart.
        stepsDataSet=BarDataSet(stepEntries,null).also {
            it.setDrawValues(true)
            it.valueTextColor=Color.BLACK
            it.valueFormatter=barValueFormatter
            it.setColor(Color.BLACK)
        }

        caloriesDataSet=BarDataSet(calorieEntries,null).also {
            it.setDrawValues(true)
            it.valueTextColor=Color.BLACK
            it.valueFormatter=barValueFormatter
            it.setColor(Color.BLACK)
        }

        distancesDataSet=BarDataSet(distanceEntries,null).also {
            it.setDrawValues(true)
            it.valueTextColor=Color.BLACK
            it.valueFormatter=barValueFormatter
            it.setColor(Color.BLACK)
        }

        //refresh line
        reloadChartLine()
    }
    private fun reloadChartLine() {
        if (chartView.data.dataSetCount > 0) {
            for (i in 1..chartView.data.dataSetCount) {
                chartView.data.removeDataSet(i - 1)
            }
        }

        when(typeMode){
            TypeMode.STEPS->{
                chartView.data=BarData(stepsDataSet)
                // Setting the visible range minimum to the entry count makes every bar fit in view
                // at once, e.g. 31 bars for the 30-day mode.
                chartView.setVisibleXRangeMinimum(stepsDataSet.entryCount.toFloat())

                binding.tvTotalLeft.text=getString(R.string.total_steps)
            }
            TypeMode.CALORIES->{
                chartView.data=BarData(caloriesDataSet)
                chartView.setVisibleXRangeMinimum(caloriesDataSet.entryCount.toFloat())

                binding.tvTotalLeft.text=getString(R.string.total_consumption)
            }
            TypeMode.DISTANCE->{
                chartView.data=BarData(distancesDataSet)
                chartView.setVisibleXRangeMinimum(distancesDataSet.entryCount.toFloat())

                // Unit 0 gets the kilometre caption; any other unit, or no device state, gets the
                // mile caption.
                if(deviceConfig?.unit==0)
                    binding.tvTotalLeft.text=getString(R.string.total_mileage_km)
                else
                    binding.tvTotalLeft.text=getString(R.string.total_mileage_mi)
            }
        }

        // In DAY mode the right-hand total is an activity time. In the range modes it is a daily
        // average of the chosen measure, using the same unit rule as the left caption.
        when(timeMode){
            TimeMode.DAY->{
                binding.tvTotalRight.text=getString(R.string.activity_duration)
            }
            else->{
                when(typeMode){
                    TypeMode.STEPS->{
                        binding.tvTotalRight.text=getString(R.string.daily_avg_steps)
                    }
                    TypeMode.CALORIES->{
                        binding.tvTotalRight.text=getString(R.string.daily_avg_calories)
                    }
                    TypeMode.DISTANCE->{
                        if(deviceConfig?.unit==0)
                            binding.tvTotalRight.text=getString(R.string.daily_avg_km)
                        else
                            binding.tvTotalRight.text=getString(R.string.daily_avg_mi)
                    }
                }
            }
        }

        // Forces a redraw, which calls the axis and bar formatters again with the new typeMode.
        chartView.invalidate()

        // Totals are recomputed every time the drawn measure changes, from dataEntries rather than
        // from the bars.
        reloadSummary()
    }

    /**
     * refreshData calls this on the main thread with the records for startDate to endDate.
     * getDataKey also reads startDate, so the records and the range must come from the same
     * refresh.
     */
    internal fun processData(timeMode:TimeMode, dataEntries: List<FTStepRecord>?){
        // Null or empty results clear the stored records, so reloadSummary shows zero totals, and
        // three empty data sets are drawn.
        if(dataEntries.isNullOrEmpty()){
            this.dataEntries= emptyList()

            reloadChartData(ArrayList(), ArrayList(), ArrayList())

            return
        }

        this.dataEntries = dataEntries

        //if multiple entries for same key combine
        val stepsMap = LinkedHashMap<Int, Int>()
        val stepsList = ArrayList<BarEntry>()

        val caloriesMap = LinkedHashMap<Int, Float>()
        val caloriesList = ArrayList<BarEntry>()

        val distanceMap = LinkedHashMap<Int, Float>()
        val distanceList = ArrayList<BarEntry>()


        for (dataEntry in dataEntries) {


            // Records with the same key are summed. For example, two records in the 14:00 hour
            // with 300 and 500 steps give one bar of 800 at key 14. A null measure is skipped, so
            // a record can add to steps without adding to calories.
            val key = getDataKey(dataEntry, timeMode)

            dataEntry.step?.let {
                if (stepsMap.containsKey(key)) {
                    stepsMap[key]=stepsMap[key]!! + it
                } else {
                    stepsMap[key]=it
                }
            }
            dataEntry.calories?.let {
                if (caloriesMap.containsKey(key)) {
                    caloriesMap[key]=caloriesMap[key]!!+it
                } else {
                    caloriesMap[key]=it
                }
            }
            dataEntry.distance?.let {
                if (distanceMap.containsKey(key)) {
                    distanceMap[key]=distanceMap[key]!!+it
                } else {
                    distanceMap[key]=it
                }
            }
        }

        // The last bucket index for each mode: hours 0..23, days 0..30, weeks 0..24 and months
        // 0..12.
        maxKey = when (timeMode) {
            TimeMode.DAY -> {
                23
            }
            TimeMode.IN30DAYS -> {
                30
            }
            TimeMode.IN6MONTHS -> {
                24
            }
            TimeMode.IN1YEAR -> {
                12
            }
        }

        if (maxKey >= 0) {
            // Every key from 0 to maxKey gets a bar, with 0 where no record fell. Keys outside
            // that range are never read, so a record whose key is negative or above maxKey is not
            // drawn.
            for (viewKey in 0..maxKey) {
                stepsList.add(BarEntry(viewKey.toFloat(), stepsMap[viewKey]?.toFloat() ?: 0f))
                caloriesList.add(BarEntry(viewKey.toFloat(), caloriesMap[viewKey] ?: 0f))
                distanceList.add(BarEntry(viewKey.toFloat(), distanceMap[viewKey] ?: 0f))
            }
        }

        if(stepsList.size>1)stepsList.sortBy { it.x }

        if(caloriesList.size>1)caloriesList.sortBy { it.x }

        if(distanceList.size>1)distanceList.sortBy { it.x }

        //reload data on chart
        reloadChartData(stepsList,caloriesList,distanceList)
    }
    /**
     * Sums the raw records, not the buckets, and counts a measure only when it is above zero.
     * Averages divide by the number of distinct createdDay values that have that measure, e.g.
     * 9000 steps on records from 3 different days give 3000.
     */
    private fun reloadSummary(){
        val uniqueStepsSet=LinkedHashSet<Int>()
        var stepsSum=0
        var activityMinutes=0

        val uniqueCaloriesSet=LinkedHashSet<Int>()
        var caloriesSum=0.0

        val uniqueDistanceSet=LinkedHashSet<Int>()
        var distanceSum=0.0


        for(dataEntry in dataEntries){
            val createdDay=dataEntry.createdDay

            if(dataEntry.step!=null && dataEntry.step!!>0 ){
                uniqueStepsSet.add(createdDay)
                stepsSum+=dataEntry.step!!
                // Each record with steps adds 10 minutes, so 6 such records show as 60 minutes in
                // the DAY view.
                activityMinutes+=10
            }

            if(dataEntry.calories!=null && dataEntry.calories!! >0){
                uniqueCaloriesSet.add(createdDay)
                caloriesSum+=dataEntry.calories!!
            }

            if(dataEntry.distance!=null && dataEntry.distance!! >0){
                uniqueDistanceSet.add(createdDay)
                distanceSum+=dataEntry.distance!!
            }
        }

        // Set in every mode, but the range modes overwrite it below with their daily average.
        binding.tvTotalRightValue.text=FormatUtils.formatSleepDuration(activityMinutes)

        when(typeMode){
            TypeMode.STEPS->{
                binding.tvTotalLeftValue.text="$stepsSum"

                if(timeMode!=TimeMode.DAY) {
                    if (uniqueStepsSet.size > 0)
                        // Integer division drops the remainder, e.g. 10000 steps over 3 days shows
                        // 3333.
                        binding.tvTotalRightValue.text = (stepsSum / uniqueStepsSet.size).toString()
                    else
                        binding.tvTotalRightValue.text = 0.toString()
                }
            }
            TypeMode.CALORIES->{
                binding.tvTotalLeftValue.text=caloriesSum.round().toString()

                if(timeMode!=TimeMode.DAY) {
                    if (uniqueCaloriesSet.size > 0)
                        binding.tvTotalRightValue.text = (caloriesSum / uniqueCaloriesSet.size).round().toString()
                    else
                        binding.tvTotalRightValue.text = 0.toString()
                }
            }
            TypeMode.DISTANCE->{
                if(deviceConfig!=null && deviceConfig.unit == 0 ) {
                    // The summed distance is divided by 1000, the same division the bar labels
                    // use. The other unit branch then also divides by 1.609.
                    val distanceRounded=(distanceSum/1000).round()
                    binding.tvTotalLeftValue.text=distanceRounded.toString()
                }
                else {
                    val distanceRounded=(distanceSum/1000/1.609).round()
                    binding.tvTotalLeftValue.text=distanceRounded.toString()
                }

                if(timeMode!=TimeMode.DAY) {
                    if (uniqueDistanceSet.size > 0) {
                        // The per-day distance is worked out before the unit choice, so both
                        // branches average over the same number of days.
                        val distance=distanceSum/uniqueDistanceSet.size/1000

                        if(deviceConfig!=null && deviceConfig.unit == 0 ) {
                            binding.tvTotalRightValue.text=distance.round().toString()
                        }
                        else {
                            binding.tvTotalRightValue.text=(distance/1.609).round().toString()
                        }
                    }
                    else
                        binding.tvTotalRightValue.text = 0.toString()
                }
            }
        }
    }
    /**
     * Only records the mode and colours the three buttons, with the chosen one in the accent
     * colour. Callers must redraw the chart themselves, as the button listeners do through
     * reloadChartLine.
     */
    private fun setTypeMode(typeMode:TypeMode){
        this.typeMode=typeMode
        when(typeMode){
            TypeMode.STEPS->{
                binding.btStepsCount.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorAccent))
                binding.btDistance.setTextColor(Color.BLACK)
                binding.btCalories.setTextColor(Color.BLACK)
            }
            TypeMode.CALORIES->{
                binding.btCalories.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorAccent))
                binding.btDistance.setTextColor(Color.BLACK)
                binding.btStepsCount.setTextColor(Color.BLACK)
            }
            TypeMode.DISTANCE->{
                binding.btDistance.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorAccent))
                binding.btCalories.setTextColor(Color.BLACK)
                binding.btStepsCount.setTextColor(Color.BLACK)
            }
        }
    }
    /**
     * Maps a record to its bar index, counted from startDate in the unit of the current mode. DAY
     * uses the record's hour directly, so it does not depend on startDate.
     */
    private fun getDataKey(entry: FTStepRecord, timeMode: TimeMode):Int{
        return when(timeMode){
            TimeMode.DAY->{
                entry.createdHour
            }
            TimeMode.IN30DAYS->{
                // Counts whole days from startDate to the record's date, so a record from the
                // start day gets key 0.
                DateTimeUtils.getUnitBetweenDates(startDate.time,entry.date,TimeUnit.DAYS).toInt()
            }
            TimeMode.IN6MONTHS->{
                // The week is counted relative to the start week. For a record in the following
                // year the week count restarts, so 52 minus the start week is added: start week 40
                // and week 3 of the next year give 3 + 12 = 15.
                if(entry.createdYear==startDate.year()) {
                    entry.createdWeek - startDate.week()
                }
                else{
                    entry.createdWeek + (52-startDate.week())
                }
            }
            TimeMode.IN1YEAR->{
                // Same rule for months: start month 5 and month 2 of the next year give 2 + 7 = 9.
                if(entry.createdYear==startDate.year()) {
                    entry.createdMonth - startDate.month()
                }
                else{
                    entry.createdMonth + (12-startDate.month())
                }
            }
        }
    }

    //#region Formatter
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        calendar.set(Calendar.DAY_OF_MONTH,day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        // The refresh re-runs the query for the current mode; the new day changes the range only
        // in DAY mode.
        refreshData()
    }
    /**
     * Called while the chart draws. Each call also sets the axis range and label count for the
     * current mode, from maxKey and timeMode.
     */
    private val xAxisFormatter= object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return when (timeMode) {
                TimeMode.DAY -> {
                    // A minimum of -0.5 leaves room for the left half of the bar centred on x = 0.
                    axis.axisMinimum = -0.5f
                    axis.axisMaximum = maxKey.toFloat()
                    axis.granularity = 1f
                    // Forcing 5 evenly spaced labels means a label can fall between whole hours.
                    // value.toInt() drops the fraction, so a label at 5.375 shows hour 5.
                    axis.setLabelCount(5, true)

                    FormatUtils.formatHourAMPM(value.toInt())
                }
                TimeMode.IN30DAYS -> {
                    axis.axisMinimum = -0.5f
                    axis.axisMaximum = maxKey.toFloat()
                    axis.granularity = 1f
                    axis.setLabelCount(5, true)

                    val currentDate=Calendar.getInstance()
                    // The label date is startDate plus value days of 86,400,000 ms each, e.g.
                    // value 10 gives the date ten days after the range start.
                    currentDate.timeInMillis=startDate.time+(value*24*60*60*1000).toLong()

                    simpleDateFormat.format(currentDate.time)
                }
                TimeMode.IN6MONTHS -> {
                    axis.axisMinimum = -0.5f
                    axis.axisMaximum = maxKey.toFloat()
                    axis.granularity = 1f
                    axis.setLabelCount(6, true)

                    val currentDate=Calendar.getInstance()
                    currentDate.timeInMillis=startDate.time
                    // Adds value weeks to startDate and labels the start of that week with its
                    // full date.
                    currentDate.add(Calendar.WEEK_OF_YEAR,value.toInt())

                    simpleDateFormat.format(currentDate.time.startOfWeek())
                }
                TimeMode.IN1YEAR -> {
                    axis.axisMinimum = -0.5f
                    axis.axisMaximum = maxKey.toFloat()
                    axis.granularity = 1f
                    // 13 labels, one for each month key 0..12, each shown as year and month.
                    axis.setLabelCount(13, true)

                    val currentDate=Calendar.getInstance()
                    currentDate.timeInMillis=startDate.time
                    currentDate.add(Calendar.MONTH,value.toInt())

                    simpleMonthFormat.format(currentDate.time)
                }
            }

        }
    }
    private val yAxisFormatter=object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            return value.toString()
        }
    }

    /**
     * Formats the value above each bar according to typeMode at draw time.
     */
    private val barValueFormatter=object : ValueFormatter() {
        override fun getBarLabel(barEntry: BarEntry?): String {
            return barEntry?.let {
                // A bar whose value truncates to 0 gets an empty label, e.g. 0.4. The return
                // leaves getBarLabel directly.
                if(it.y.toInt()==0) {
                    return ""
                }

                when(typeMode){
                    TypeMode.STEPS->{
                        "${it.y.toInt()}"
                    }
                    TypeMode.CALORIES->{
                        it.y.toDouble().round().toString()
                    }
                    TypeMode.DISTANCE->{
                        // Uses the same division by 1000 and the same unit rule as the totals, so
                        // bar labels and totals agree.
                        val distance=it.y.toDouble()/1000//convert to km
                        if(deviceConfig?.unit==0)
                            distance.round().toString()
                        else
                            (distance/1.609).round().toString()
                    }
                }
            }?:super.getBarLabel(barEntry)
        }
    }
    //#endregion
}
