/*
 * Shows the string passed under EXTRA_BARCODE as a CODE_128 barcode image and as the action bar
 * title. onCreateView reads the argument and finds the image view. onViewCreated then uses both,
 * so the argument has to be read in onCreateView first.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseFragment;
import ru.obvevex.registraturealania.utils.DeviceScreenManager;

public class BarcodeFragment extends BaseFragment{

    public static final String EXTRA_BARCODE = "extra_bar_code";

    private ImageView mImageViewBarcode;
    private String mBarCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode, container, false);
        ButterKnife.bind(this, view);
        mImageViewBarcode = view.findViewById(R.id.barcode_img);
        // The fragment must be created with arguments; without them getArguments() returns null
        // and this line throws.
        mBarCode = getArguments().getString(EXTRA_BARCODE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        initActionBar();
        createBarImage();
    }

    private void initActionBar() {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(mBarCode);
    }

    private void createBarImage() {
        try {
            // Phones get a 400x250 pixel bitmap and tablets an 800x550 one, as judged by
            // DeviceScreenManager.isTablet.
            int width = 400;
            int height = 250;
            if (DeviceScreenManager.isTablet(getActivity())){
                width = 800;
                height = 550;
            }
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.encodeBitmap(mBarCode, BarcodeFormat.CODE_128, width, height);
            mImageViewBarcode.setImageBitmap(bitmap);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
