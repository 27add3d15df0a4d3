/*
 * Shows one of three result panels for an identity verification status and passes a "re-enter" tap
 * back to the hosting activity. newInstance stores the status in the argument bundle, onCreate
 * reads it into mVerified, and onViewCreated makes the matching panel visible. The host must
 * implement OnVerificationListener, or onAttach throws a RuntimeException. The listener is cleared
 * in onDetach, so a tap that arrives after detach does nothing.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseFragment;

public class UserVerificationFragment extends BaseFragment implements View.OnClickListener {
  /**
   * Bundle key shared by newInstance, which writes the status, and onCreate, which reads it back.
   */
  private static final String ARG_VERIFICATION = "param1";

  /**
   * Stays null when the fragment is created without arguments, so no panel is made visible.
   */
  private String mVerified;
  private OnVerificationListener mListener;

  public UserVerificationFragment() {

  }

  /**
   * verification is the verification status; only "1", "2" and "3" show a panel, and any other
   * value, or null, leaves all three as the layout sets them.
   */
  public static UserVerificationFragment newInstance(String verification) {
    UserVerificationFragment fragment = new UserVerificationFragment();
    Bundle args = new Bundle();
    args.putString(ARG_VERIFICATION, verification);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mVerified = getArguments().getString(ARG_VERIFICATION);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_user_verification, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View verificationView = view.findViewById(R.id.v_result_verification);
    View successView = view.findViewById(R.id.v_result_success);
    View failedView = view.findViewById(R.id.v_result_failed);

    // The button is looked up inside the failed panel rather than the whole layout, so the
    // listener goes on that panel's button_submit.
    View reInputButton = failedView.findViewById(R.id.button_submit);
    reInputButton.setOnClickListener(this);

    // 认证结果 1 等待审核，2 审核成功，3 审核失败
    if ("1".equals(mVerified)) {
      verificationView.setVisibility(View.VISIBLE);
    } else if ("2".equals(mVerified)) {
      successView.setVisibility(View.VISIBLE);
    } else if ("3".equals(mVerified)) {
      failedView.setVisibility(View.VISIBLE);
    }
  }

  private void onReInputButtonPressed() {
    // Null-checked because onDetach clears the listener while the view may still receive clicks.
    if (mListener != null) {
      mListener.onVerifiedReInput();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnVerificationListener) {
      mListener = (OnVerificationListener) context;
    } else {
      throw new RuntimeException(context.toString()
        + " must implement OnVerificationListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.button_submit) {
      onReInputButtonPressed();
    }
  }

  public interface OnVerificationListener {
    void onVerifiedReInput();
  }
}
