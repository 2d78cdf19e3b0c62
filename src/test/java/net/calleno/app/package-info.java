/** The app is created on first use, after TestSupport.setUp has readied what the host provides. */
@LazyApplication(LazyApplication.LazyLoad.ON)
package net.calleno.app;

import org.robolectric.annotation.experimental.LazyApplication;
