/*
 * Shows a three-page introduction on one screen, swapping title, description and picture on each
 * tap of the start button. onCreate fills page one, and cpt counts taps to pick the next page; the
 * third tap closes this screen and opens GuideActivity.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class OnBoardActivity extends AppCompatActivity {

    @BindView(R.id.tvTitleOnBoard)
    TextView tvTitleOnBoard;
    @BindView(R.id.ivOnBoard)
    ImageView ivOnBoard;
    @BindView(R.id.btStartActivity)
    MaterialFancyButton btStartActivity;
    @BindView(R.id.constraintOnBoard)
    ConstraintLayout constraintOnBoard;
    @BindView(R.id.tvDescOnBoard)
    TextView tvDescOnBoard;

    /**
     * Tap count starting at 0; it lives only in this instance, so a recreated activity restarts at
     * page one.
     */
    int cpt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board);
        ButterKnife.bind(this);
        tvTitleOnBoard.setText(getResources().getString(R.string.onboardT1));
        tvDescOnBoard.setText(getResources().getString(R.string.onBoardD1));
        ivOnBoard.setImageResource(R.drawable.ic_logo_cl);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.btStartActivity)
    public void onViewClicked() {
        // Incremented before the switch, so the first tap gives 1 and shows page two.
        cpt++;
        switch (cpt) {
            case 1:
                tvTitleOnBoard.setText(getResources().getString(R.string.onboardt2));
                tvDescOnBoard.setText(getResources().getString(R.string.onBoardD2));
                ivOnBoard.setImageResource(R.drawable.ic_calendar);
                break;
            case 2:
                tvTitleOnBoard.setText(getResources().getString(R.string.onboardt3));
                tvDescOnBoard.setText(getResources().getString(R.string.onBoardD3));
                // Only the last page renames the button, to the commencer string.
                btStartActivity.setText(getResources().getString(R.string.commencer));
                ivOnBoard.setImageResource(R.drawable.ic_trophy);
                break;
            // Counts above 3 match no case, so any later tap does nothing.
            case 3:
                finish();
                startActivity(new Intent(this,GuideActivity.class));
                break;
        }
    }
}
