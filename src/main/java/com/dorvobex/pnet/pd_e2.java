/*
 * A variant of the pd screen with its own layout. It labels the peer and not-peer choices with
 * HTML built from two string resources each, and focuses the peer button.
 */
package com.dorvobex.pnet;

import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

public class pd_e2 extends pd { 

  private boolean m_def_focus = true;
  //---------------------------------------------------------------------------------------
  @Override
  public int get_layout_id() { 
    return R.layout.cskd_main_e2;
  }

  //---------------------------------------------------------------------------------------
  public Spannable get_opt_txt(int opt_id, int peer_txt_id) { 

    // The format takes two arguments, the option text and the peer text, and the formatted result
    // is parsed as HTML into styled text.
    int seed = pd$3.concat();
    final String format = pd$3.concat(
      seed * 4 % seed == 0 ? "" : pd$3.concat("", 124), -32); 

    Object t[] = new Object[2]; 
    t[ 0 ] = get_string(opt_id); 
    t[ 1 ] = get_string(peer_txt_id); 

    return (Spannable) Html.fromHtml(
      String.format(format, t)); 
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void set_btns_text(View view) {

    // Pay-only mode forces the PAY label whatever m_app_feature holds.
    main.DECLINE_OPTION opt = util.is_pay_only() ? 
      main.DECLINE_OPTION.PAY : 
      m_app_feature;

    int title;
    
    switch( opt )  {

      case LIMITED: 
        title = R.string.cskd_de35168e994dc46895ee18dd4cf55d42be99ededaa5dd7c570c86ee875a36768; 
        break;

      case ADS: 
        title = R.string.cskd_005ef3cff1e0c22476ac59d5380e644d0b10b958882e2dc08e8e9cb7879abffe; 
        break;

      case PAY: 
        title = R.string.cskd_9e3ed92e816fa94979b1875f192030826ad31d97f97392a16a920bad8bcc329f; 
        break;

      // Any other option falls back to the peer text resource from pd.
      default:  
        title = super.get_peer_txt();
    }

    ((TextView) view.findViewById(R.id.cskd_sub_peer))
      .setText( get_opt_txt(title, R.string.cskd_a3b142af6e97cfc3bb23e409ab83467af7d16ded7dc0632be6a6a9023e49ce8b) );

    ((TextView) view.findViewById(R.id.cskd_sub_not_peer))
      .setText( get_opt_txt( get_not_peer_txt(), R.string.cskd_5d6c477974db0934eba1546556272b2a91ed84e9cd9439a24e1b03dcba7783a7 ) );
  }

  //---------------------------------------------------------------------------------------
  @Override
  public void set_focus(View view) {

    // m_def_focus is private and set only at its declaration, so focus goes to the peer button.
    focus_on( 
      view.findViewById( m_def_focus ? 
        R.id.btn_peer : 
        R.id.cskd_void_focus )); 

  }

}
