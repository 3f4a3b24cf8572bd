/*
 * Builds the profile menu screen as a vertical list of section headers and tappable entries, and
 * routes each tap by its title to in-app navigation, an email chooser or a browser. The click
 * listener is set on the adapter before the adapter is attached and filled with a fixed item list.
 * Routing works only while the title strings in the when-branches match the titles in that list
 * exactly. "My Account" and "Device Pairing" check SessionManager for a session first and show a
 * login reminder when there is none.
 */
package com.seltetix.ui.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentProfileMenuBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment

class ProfileMenuFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists; onViewCreated
     * relies on it being set.
     */
    private lateinit var binding: FragmentProfileMenuBinding
    /**
     * Created lazily once per fragment instance, so a recreated view reuses the same adapter and
     * listener.
     */
    private val adapter: MenuAdapter by lazy { MenuAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The margin_small dimension is read in pixels as a Float and truncated by toInt, so for
        // example 8.75 becomes 8.
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                1,
                resources.getDimension(R.dimen.margin_small).toInt()
            )
        )
        // Dispatches on the item title. Any title with no branch, such as the header titles
        // "Settings" and "Resources", falls into the empty else branch and does nothing.
        adapter.setItemClickListener { item ->
            when (item.title) {
                "My Account" ->{
                    // A null session means there is no signed-in user, so the account screen is
                    // replaced by the login reminder.
                    if(SessionManager.getInstance().session==null){
                        showLoginReminder()
                    }else{
                        val direction = ProfileMenuFragmentDirections.actionProfileMenuFragmentToProfileFragment()
                        // findNavControllerSafely can return null, and then the navigation is
                        // skipped without any message.
                        findNavControllerSafely()?.navigate(direction)
                    }
                }
                "Device Pairing" -> {
                    if(SessionManager.getInstance().session==null){
                        showLoginReminder()
                    }else{
                        findNavControllerSafely()?.navigate(ProfileMenuFragmentDirections.actionProfileMenuFragmentToDeviceSetupS1Fragment())
                    }
                }
                "Reminders" -> findNavControllerSafely()?.navigate(ProfileMenuFragmentDirections.actionProfileMenuFragmentToRemindersFragment())
                "App Feedback" -> {
                    sendFeedbackEmail()
                }
                "Blogs" -> {
                    openBlogs()
                }
                else -> {

                }
            }
        }
        binding.recyclerView.adapter = adapter
        // view type 2 is a section header, 1 a clickable item
        adapter.setData(mutableListOf<MenuAdapter.MenuItem>().apply{
            // Header rows pass 0 where entries pass a drawable id, and the third argument is the
            // view type.
            add(MenuAdapter.MenuItem("Settings",0,2))
            add(MenuAdapter.MenuItem("My Account",R.drawable.ic_profile,1))
            add(MenuAdapter.MenuItem("Device Pairing",R.drawable.ic_pairing,1))
            add(MenuAdapter.MenuItem("Reminders",R.drawable.ic_reminder,1))
            add(MenuAdapter.MenuItem("Resources",0,2))
            add(MenuAdapter.MenuItem("App Feedback",R.drawable.ic_feedback,1))
            add(MenuAdapter.MenuItem("Blogs",R.drawable.ic_blogs,1))
        })
    }

    /**
     * Builds an ACTION_SEND intent with one recipient and a subject and body taken from string
     * resources, then wraps it in a chooser.
     */
    private fun sendFeedbackEmail(){
        val emailAddress = "support@mail.example"
        val emailBody = getString(R.string.feedback_body)
        val emailSubject = getString(R.string.feedback_subject)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "There is no email client installed.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens the blog page with ACTION_VIEW in whichever app handles the web address.
     */
    private fun openBlogs() {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fitness-brand.example/pages/all-blog-posts"))
        startActivity(browse)
    }
}
