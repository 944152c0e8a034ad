/*
 * Shows one bookmark folder: a title built from the folder name and a post count, a back button, a
 * menu button that opens the folder's more-menu screen, and a ViewPager2 whose tabs are labelled
 * for positions 0 to 3. onViewCreated sets the system UI, reads the folder colour, builds the
 * pager and then wires the events. The title and menu read the navigation args, while postCount is
 * kept as fragment state. A value posted under "POST_COUNT" on this back-stack entry's saved state
 * lowers the count by one and redraws the title. View-bound references are dropped in
 * onDestroyView and rebuilt with the next view.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renbevo.vooop.R
import com.renbevo.vooop.base.fragment.BaseFragment
import com.renbevo.vooop.databinding.FolderFragmentBinding
import com.renbevo.vooop.utils.SystemUiNoNav

class FolderFragment : BaseFragment() {

    private var _binding: FolderFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var folderContentsAdapter: FolderContentListPagerAdapter? = null

    private val args by navArgs<FolderFragmentArgs>()

    private var postCount = 0
    /**
     * Passed as is to the pager adapter; nothing here changes it from -1.
     */
    private var bookId = -1
    private var folderColor: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count comes from the navigation args once per fragment, so the decrements made
        // while its view is rebuilt are carried over.
        postCount = args.postCount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FolderFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.let {
            SystemUiNoNav.drawUi(it)
        }

        folderColor = args.folderColor
        initPager()
        setupEvents()
    }

    private fun setupEvents() {
        binding.apply {
            tvFolderTitle.isSelected = true
            btnBack.setOnClickListener {
                onBackPressed()
            }

            ivMoreMenu.setOnClickListener {
                toRemoveFolder()
            }

            setTvFolderTitle(args.folderName, postCount)
        }
        // Any non-null Int set under "POST_COUNT" counts as one removed post, and the value itself
        // is ignored. Example: a count of 5 and one signal give a title showing 4. Setting the key
        // back to null makes the next delivery return early, so a re-observed value after the view
        // is rebuilt does not subtract again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Int>("POST_COUNT").observe(viewLifecycleOwner) {
                if (it == null) return@observe
                postCount -= 1
                setTvFolderTitle(args.folderName, postCount)
                handle.set<Int>("POST_COUNT", null)
            }
        }
    }

    private fun toRemoveFolder() {
        navigate(
            FolderFragmentDirections.actionFolderFragmentToFolderMoreMenuFragment(args.folderId, args.isDefaultFolder, folderColor, args.folderName)
        )
    }

    private fun setTvFolderTitle(folderName: String, postCount: Int) {
        // The folder_title string is formatted with the name and the count, in that order.
        binding.tvFolderTitle.text = getString(R.string.folder_title, folderName, postCount)
    }

    /**
     * References are cleared before super so nothing keeps the old view alive.
     */
    override fun onDestroyView() {
        _binding = null
        viewPager = null
        tabLayout = null
        folderContentsAdapter = null
        super.onDestroyView()
    }


    private fun initPager() {
        this.viewPager = binding.viewPager
        this.tabLayout = binding.tabLayout

        folderContentsAdapter = FolderContentListPagerAdapter(this, bookId, args.folderId)
        viewPager?.adapter = folderContentsAdapter
        // Jumps to the adapter's remembered page without animation; if the adapter is null the
        // method returns here, before the tabs are attached.
        viewPager?.setCurrentItem(folderContentsAdapter?.lastItemPosition ?: return, false)

        // Each tab's label is chosen by its position; a position outside 0 to 3 gets no text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "گام\u200cبه\u200cگام"
                }
                1 -> {
                    tab.text = "آزمون"
                }
                2 -> {
                    tab.text = "فیلم و جزوه"
                }
                3 -> {
                    tab.text = "همه"
                }
            }
        }.attach()

        (tabLayout ?: return).layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

}
