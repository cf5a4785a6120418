/*
 * Shows a swipeable page flow with a circle indicator, built from the "from" intent extra.
 * Configuration changes are passed on to the flow view.
 */
package com.neusoft.dcemobile.activities.commons;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.viewflow.CircleFlowIndicator;
import com.neusoft.dcemobile.views.viewflow.ViewFlow;
import com.neusoft.dcemobile.views.viewflow.ViewFlowAdapter;

public class HelloActivity extends Activity {
	private ViewFlow viewFlow;
	private String from;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// viewFlow is assigned in onCreate, so this relies on onCreate having run first.
		viewFlow.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_layout);
		from=this.getIntent().getStringExtra("from");
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        // The "from" extra goes to the adapter as is, so it is null when the caller sets none.
        viewFlow.setAdapter(new ViewFlowAdapter(this, from));
        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
       
	}

}
