/*
 * Shows an article in a non-cancelable dialog whose WebView runs JavaScript and can call back into
 * the app. The constructor wires the close button, registers a script object named btn, builds the
 * dialog and loads the prayer list once from the API's whole data model. A page call to
 * buttonClick opens DetailDoaFragment inside FragmentPopUpActivity with the matching prayers. show
 * decodes the base64 article, adds CSS, loads it and displays the dialog.
 */
package com.dratanor.temanhaji.feature.article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.tools.StringTools;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.tools.ViewTools;
import com.dratanor.temanhaji.databinding.ArticlePopupDialogBinding;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaData;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArticlePopupDialog
{
  private AppCompatActivity activity;
  private final AlertDialog dialog;
  private final ArticlePopupDialogBinding popupBinding;
  private List<WholeDataModel.DataPrayerModel> prayerData;

  public ArticlePopupDialog(Context context, AppCompatActivity activity)
  {
    this.activity = activity;
    popupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.article_popup_dialog, null, false);

    //close button
    popupBinding.btnClose.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        // dialog is assigned later in the constructor, but a click can only arrive once the dialog
        // has been built and shown.
        dialog.dismiss();
      }
    });
    ViewTools.setColorResourceFilter(popupBinding.btnClose, R.color.colorPrimary);

    popupBinding.webView.getSettings().setJavaScriptEnabled(true);
    popupBinding.webView.getSettings().setDomStorageEnabled(true);
    // onClickWebViewListener is set by a field initializer, so it already exists when the
    // constructor body runs. The same holds for onKeyListener.
    setOnWebViewButtonClickListener(onClickWebViewListener);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(popupBinding.getRoot());
    // Not cancelable, so a touch outside does not close the dialog. It closes through the close
    // button or the key listener.
    builder.setCancelable(false);
    builder.setOnKeyListener(onKeyListener);

    dialog = builder.create();

    prayerData = API.Loader.getApi().getWholeDataModel().getDataPrayer();

  }

  private Object onClickWebViewListener = new Object()
  {
    // Page script calls this as btn.buttonClick. The int is turned into decimal text, so 12
    // matches only a prayer id of exactly "12". Every match is collected, and if there are none,
    // nothing opens.
    @JavascriptInterface public void buttonClick(int prayerID)
    {
      ArrayList<DetailDoaData.DetailDoaDataModel> dataDetails = new ArrayList<>();
      for(WholeDataModel.DataPrayerModel prayer : prayerData)
      {
        if(prayer.getPrayerId().equals(""+prayerID))
        {
          dataDetails.add(new DetailDoaData.DetailDoaDataModel(prayer.getPrayerId(), prayer.getPrayerTitle(), prayer.getPrayerDesc(), prayer.getPrayerAudioFile()));
        }
      }

      if(dataDetails.size() != 0)
      {
        // The first match's id is sent as the selected one, together with the whole matched list,
        // which goes as a Serializable extra.
        String id = dataDetails.get(0).id;
        Intent lIntent = new Intent(dialog.getContext(), FragmentPopUpActivity.class);
        lIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, DetailDoaFragment.TAG);
        lIntent.putExtra(DetailDoaFragment.ARG_SELECTED_DOA_ID, id);
        lIntent.putExtra(DetailDoaFragment.ARG_LIST_MODEL, dataDetails);

        activity.startActivity(lIntent);
      }
    }
  };

  @SuppressLint("JavascriptInterface") public void setOnWebViewButtonClickListener(Object onWebViewButtonClickListener)
  {
    popupBinding.webView.addJavascriptInterface(onWebViewButtonClickListener, "btn");
  }

  private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
  {
    @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
      // Back dismisses the dialog. Returning true for every key means no key event reaches the
      // default dialog handling.
      if(keyCode == KeyEvent.KEYCODE_BACK)
        dialog.dismiss();

      return true;
    }
  };

  /**
   * Returns the first prayer whose id equals the decimal text of id, or null when none matches.
   */
  private WholeDataModel.DataPrayerModel getPrayer(int id)
  {
    for (WholeDataModel.DataPrayerModel model : prayerData)
    {
      if (model.getPrayerId().equals("" + id))
      {
        return model;
      }
    }

    return null;
  }

  public void show(String title, String html)
  {
    popupBinding.title.setText(title);

    String htmlString = StringTools.base64ToString(html);


    // The CSS is injected into the decoded HTML with size 14.
    String content = StringTools.injectCSS(htmlString, 14);

    Trace.info("Article: " + content);
    // With the asset folder as the base URL, relative links in the article resolve to files
    // bundled in the app's assets.
    popupBinding.webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
    dialog.show();
    
    Trace.info(htmlString);

  }
}
