/*
 * Sets the title and body strings from the intent into two text views. A missing extra gives null,
 * which leaves that text view empty.
 */
package jalb.riz9came.destinee;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one article: the extras objTitle and objTxt.
 */
public class ReadArticle extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they find no views.
        setContentView(R.layout.activity_read_article);
        ((TextView) findViewById(R.id.article_title)).setText(getIntent().getStringExtra("objTitle"));
        ((TextView) findViewById(R.id.article_text)).setText(getIntent().getStringExtra("objTxt"));
    }
}
