package app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * The page of one layout template (action com.torlanix.LAYOUT_TEMPLATE_TARGET): shows the picture
 * of the template passed under "com.torlanix.extra.layoutTemplateData".
 */
public class LayoutTemplateFragment extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout_template);
        LayoutTemplateData data = getIntent().getParcelableExtra("com.torlanix.extra.layoutTemplateData");
        if (data != null && data.PicturePath != null) {
            ImageView imageView = (ImageView) findViewById(R.id.home_layout_template_image);
            ImageLoader.with(this).load("https:" + DialogUtils.normalizeUrl(data.PicturePath.FullUrl), imageView);
        }
    }
}
