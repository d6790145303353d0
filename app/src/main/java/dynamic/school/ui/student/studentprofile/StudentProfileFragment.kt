/*
 * Shows a student's profile screen: it binds the profile, the current month's and current year's
 * attendance and the fee summary, and lets the student replace the profile picture or signature
 * with a photo from the gallery or the camera. onCreate creates and injects the ViewModel before
 * onCreateView observes its LiveData, and onViewCreated wires the image clicks. Each image click
 * sets imageTarget, then opens the chooser dialog. The gallery or camera result comes back through
 * onActivityResult, which compresses the image and sends it to uploadProfilePic or uploadSignature
 * according to imageTarget. Missing permissions are requested with codes 101 and 109, and
 * onPermissionsGranted retries the matching action.
 */
package dynamic.school.ui.student.studentprofile

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.puskal.merocalendar.toNepaliDate
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.enums.AttendanceType
import dynamic.school.data.model.studentmodel.StudentAttParam
import dynamic.school.databinding.DialogFileChooseOptionBinding
import dynamic.school.databinding.StudentProfileBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.ImageUtils
import dynamic.school.utils.RecyclerViewUtils
import dynamic.school.utils.file.FilePathUtils
import dynamic.school.utils.formatWithOnlyTwoPlaces
import dynamic.school.utils.removeShadowCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.UUID

/**
 * Implements EasyPermissions.PermissionCallbacks so the library can report the outcome of the
 * gallery (101) and camera (109) permission requests back to this fragment.
 */
class StudentProfileFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    lateinit var viewModel: StudentProfileViewModel
    lateinit var binding: StudentProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment and handed to the DI component before
        // onCreateView calls any of its methods.
        viewModel = ViewModelProvider(this).get(StudentProfileViewModel::class.java)
        MyApp.diComponent.injectStudentProfile(viewModel)
    }

    /**
     * The click listener is set on the item's action view, so tapping the custom "Edit Profile"
     * button navigates to the edit screen. The profile observer calls invalidateOptionsMenu, which
     * rebuilds this menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.edit_profile)
        item.actionView?.findViewById<TextView>(R.id.btnPositive)?.text = "Edit Profile"
        item.actionView?.setOnClickListener {
            findNavController().navigate(R.id.action_studentProfileFragment_to_editStudentProfileFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.student_profile_fragment, container, false)
        binding.viewOnion.apply {
            setValueList(listOf(65f, 42f, 58f, 70f))
            setColorList(
                listOf(
                    ContextCompat.getColor(requireContext(), R.color.brown_red),
                    ContextCompat.getColor(requireContext(), R.color.sky_fade),
                    ContextCompat.getColor(requireContext(), R.color.yellow_fade),
                    ContextCompat.getColor(requireContext(), R.color.green_fade),

                    )
            )
            setShowRawData(true)
        }

        // A null payload shows the exception message as a toast and skips binding. If the
        // exception is also null, the toast text is "null".
        viewModel.getStudentProfile().observe(viewLifecycleOwner) {
            if (it.data == null) return@observe showToast("${it.exception?.message}")
            binding.setProfile(it.data)
            requireActivity().invalidateOptionsMenu()
        }

        // Attendance of the current month
        val nepaliDate = Calendar.getInstance().toNepaliDate()
        // toNepaliDate may return null, and then the !! throws. A year plus month asks for this
        // month's attendance records only.
        val attParam = StudentAttParam(nepaliDate?.year!!, nepaliDate.month)
        viewModel.getStudentAttendance(attParam)
            .observe(viewLifecycleOwner,
            Observer { studentGetAttendanceResponse ->
                val presents = studentGetAttendanceResponse.dataColl.count {
                    // Attendance types are uppercased before the lookup, so a record counts as
                    // present whatever its case, provided PRESENT_TYPES holds uppercase values.
                    AttendanceType.PRESENT_TYPES.contains(
                        it.attendanceType.uppercase()
                    )
                }
                // Percentage of present days in the month, e.g. 18 present of 24 records gives
                // 75.0, and a month with no records yet gives 0.0.
                val presentPercentage = if (studentGetAttendanceResponse.dataColl.isEmpty()) 0.0 else
                    presents.toDouble() / studentGetAttendanceResponse.dataColl.size * 100
                showToast("${presentPercentage}")
                // toInt() drops the fraction, so 66.67 shows as 66 on the bar.
                binding.pbCurrentMonthAttendance.setProgress(presentPercentage.toInt())
                // The label keeps two decimals while the bar above keeps only the integer part, so
                // 66.666 shows as 66 on the bar and 66.67% as text.
                binding.tvPercentage.text = "${presentPercentage.formatWithOnlyTwoPlaces()}%"

            }
        )

        // Attendance of the current year
        val today = Calendar.getInstance().toNepaliDate()
        // With only a year, the request covers the whole year. A new AttendancePercentageUpdater
        // is built around this fragment for each emission and applied to the response.
        val yearParam = StudentAttParam(today?.year!!)
        viewModel.getStudentAttendance(yearParam).observe(viewLifecycleOwner) {
            AttendancePercentageUpdater(this)(it)
        }

        // The button navigates through the activity's host with id fragment rather than this
        // fragment's controller. It is re-set on each fee summary emission.
        viewModel.getFeeSummary().observe(viewLifecycleOwner) {
            binding.feeDetails.apply {
                feeSummary = it
                tvFeeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                btnViewDetails.setOnClickListener {
                    (requireActivity() as AppCompatActivity).findNavController(R.id.fragment)
                        .navigate(R.id.feeDetailsFragment)
                }
            }
        }

        binding.layoutDashboardContainer.removeShadowCompat()
        /*Initialize RecyclerView*/
        RecyclerViewUtils.setup(binding.recentActListRv, hasFixedSize = true)

        binding.cvHomework.setOnClickListener {
        }
        binding.cvAssignment.setOnClickListener {
        }

        return binding.root
    }

    /**
     * dialog starts as null so the button lambdas can refer to it. They only run after show(),
     * when dialog has been assigned, so dismiss() reaches the real dialog.
     */
    fun showFileChooserDialog() {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireActivity())
        val dialogLayoutBinding = DataBindingUtil.inflate<DialogFileChooseOptionBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_file_choose_option,
            null,
            false
        )
        builder.setView(dialogLayoutBinding.root)
        dialogLayoutBinding.btnCamera.setOnClickListener {
            launchCamera()
            dialog?.dismiss()
        }
        dialogLayoutBinding.btnGallery.setOnClickListener {
            // Without read permission, the dialog asks for it with code 101. onPermissionsGranted
            // then opens the same picker, so the user does not have to tap Gallery again.
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, REQUEST_CODE_IMAGE_VIEW)
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.msg_need_permission_to_attach),
                    101,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Holds the absolute path of the file created for the camera to write into. It stays empty
     * until createImageFile runs, and onActivityResult reads it back for
     * REQUEST_CODE_IMAGE_CAPTURE.
     */
    var currentPhotoPath = ""

    @Throws(IOException::class)
    fun createImageFile(): File {
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            "dynamic_" + UUID.randomUUID().toString().substring(0, 4),  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Remember the path to read the photo back in onActivityResult
        currentPhotoPath = image.absolutePath
        return image
    }

    fun launchCamera() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE are required. If either is missing, code 109 is
        // requested and the method returns; onPermissionsGranted calls launchCamera again, and
        // that call re-checks both permissions.
        if (!EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                "You need to grant camera permission",
                109,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return
        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // If file creation throws, the error is logged and photoFile stays null, so no
                // capture intent is started.
                photoFile = createImageFile()
            } catch (ex: Exception) {
                Timber.e("file creation exception " + ex.message)
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws. The camera app writes the full-size photo to this URI
                // instead of returning a thumbnail.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "dynamic.school.re.zisHetPip2.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_CODE_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Decides which ImageView shows the chosen image and which upload runs: "image_profile_pic" or
     * "image_signature". It is set by the click listeners in onViewCreated before the chooser
     * opens, and any other value makes onActivityResult do nothing.
     */
    var imageTarget = "image_profile_pic"
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The target is assigned before the dialog opens because the result arrives later in
        // onActivityResult, which only knows the target through this field.
        binding.ivEditStudentPic.setOnClickListener { imageTarget = "image_profile_pic"; showFileChooserDialog() }
        binding.ivSignature.setOnClickListener { imageTarget = "image_signature"; showFileChooserDialog() }
        binding.tlStudentDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // A null tab or a position outside 0 to 3 leaves visibility unchanged.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Exactly one of the four tab layouts is visible at a time. Positions 0 to 3
                    // map to personalInfo, parentsInfo, addressInfo and busRoute.
                    when (tab.position) {
                        0 -> {
                            binding.parentsInfo.root.visibility = View.GONE
                            binding.addressInfo.root.visibility = View.GONE
                            binding.busRoute.root.visibility = View.GONE
                            binding.personalInfo.root.visibility = View.VISIBLE
                        }

                        1 -> {
                            binding.parentsInfo.root.visibility = View.VISIBLE
                            binding.addressInfo.root.visibility = View.GONE
                            binding.busRoute.root.visibility = View.GONE
                            binding.personalInfo.root.visibility = View.GONE
                        }

                        2 -> {
                            binding.parentsInfo.root.visibility = View.GONE
                            binding.addressInfo.root.visibility = View.VISIBLE
                            binding.busRoute.root.visibility = View.GONE
                            binding.personalInfo.root.visibility = View.GONE
                        }

                        3 -> {
                            binding.parentsInfo.root.visibility = View.GONE
                            binding.addressInfo.root.visibility = View.GONE
                            binding.busRoute.root.visibility = View.VISIBLE
                            binding.personalInfo.root.visibility = View.GONE
                        }
                    }

                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        binding.tlStudy.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Only position 0 changes anything: it shows the library layout. Selecting another tab
            // does not hide it again.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.position == 0) {
                        binding.layoutVpStudentLibrary.visibility = View.VISIBLE
                    }

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * A denial is only logged, for both request codes, so the chosen action silently does not
     * happen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Timber.e("write permission denied")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (requestCode == REQUEST_CODE_IMAGE_VIEW) {
            if (resultCode == RESULT_OK) {
                val selectedImageUri = data?.data
                // The content URI is resolved to a file path. If it cannot be resolved, the !! on
                // the next line throws. Gallery compression runs on the main thread at quality 70.
                val imagePath = FilePathUtils.getPath(requireContext(), selectedImageUri)
                val compressedImageFile = File(imagePath!!)
                var compressedImage = ImageUtils.compressBitmap(
                    BitmapFactory.decodeFile(compressedImageFile.absolutePath),
                    compressedImageFile.name, 70
                )
                if (imageTarget == "image_profile_pic") {
                    Glide.with(requireContext()).load(compressedImage).into(binding.ivPhoto)
                    uploadProfilePic(compressedImage)
                } else if (imageTarget == "image_signature") {
                    Glide.with(requireContext()).load(compressedImage).into(binding.ivSignature)
                    uploadSignature(compressedImage)

                }
            }
        } else if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                // The photo path comes from currentPhotoPath, which createImageFile set before the
                // capture started.
                val uri = Uri.fromFile(File(currentPhotoPath))
                val imagePath = FilePathUtils.getPath(requireContext(), uri)
                val compressedImageFile = File(imagePath!!)
                // Starts as the uncompressed photo, so if decoding or compression throws inside
                // the IO block, the original file is shown and uploaded.
                var compressedImage: File? = compressedImageFile
                // Launched in lifecycleScope, so the work is cancelled if the fragment is
                // destroyed. Decoding and compression run on the IO dispatcher, and the view and
                // upload steps resume on Main.
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        val bitmap = BitmapFactory.decodeFile(compressedImageFile.absolutePath)
                        try {
                            compressedImage = ImageUtils.compressBitmap(
                                bitmap,
                                compressedImageFile.name, 70
                            )
                            // recycle() frees the bitmap's pixels once the compressed file exists.
                            // It is skipped when compression throws.
                            bitmap.recycle()
                        } catch (e: Exception) {
                            // Compression failed, the original photo is used
                        }
                    }

                    if (imageTarget == "image_profile_pic") {
                        Glide.with(requireContext()).load(compressedImage).into(binding.ivPhoto)
                        uploadProfilePic(compressedImage!!)
                    } else if (imageTarget == "image_signature") {
                        Glide.with(requireContext()).load(compressedImage).into(binding.ivSignature)
                        uploadSignature(compressedImage!!)

                    }
                }
            }
        }
    }

    /**
     * Observes the upload LiveData with the view's lifecycle. The first element of the result pair
     * is the success flag that picks the toast.
     */
    fun uploadProfilePic(image: File) {
        viewModel.uploadProfilePic(image).observe(viewLifecycleOwner, Observer {
            if (it.first) {
                showToast("Profile picture uploaded!")
            } else {
                showToast("Failed uploading profile picture.")
            }
        })
    }

    /**
     * Same flow as uploadProfilePic, but for the signature image.
     */
    fun uploadSignature(image: File) {
        viewModel.uploadSignature(image).observe(viewLifecycleOwner, Observer {
            if (it.first) {
                showToast("Signature uploaded!")
            } else {
                showToast("Failed uploading signature.")
            }
        })
    }

    /**
     * Code 101 re-opens the gallery picker, and code 109 re-runs launchCamera, which checks both
     * of its permissions again before starting the capture.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 101) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, REQUEST_CODE_IMAGE_VIEW)
        }
        if (requestCode == 109) {
            launchCamera()
        }
    }

    /**
     * Two request codes tell onActivityResult which flow returned. The permission request codes
     * 101 and 109 are used as plain literals.
     */
    companion object {
        const val DEFAULT_ARG = 0

        /***********************************************************************
         * Request code to open image picker
         */
        private const val REQUEST_CODE_IMAGE_VIEW = 102
        /**
         * Request code for the camera capture. Its result is read from currentPhotoPath rather
         * than from the returned Intent.
         */
        private const val REQUEST_CODE_IMAGE_CAPTURE = 605
    }

}
