/*
 * Lets the data binding library build a typed binding object for each of this app's 23 layouts. A
 * layout resource id is turned into a small dense constant by INTERNAL_LAYOUT_ID_LOOKUP, and
 * getDataBinder switches on that constant. It checks that the root view's tag is the expected
 * "layout/<name>_0" string and then constructs the matching binding class. getLayoutId does the
 * reverse, from tag string to resource id, and convertBrIdToString turns binding-variable ids into
 * names. To add or remove a layout, the constant, both lookup tables and the switch case must all
 * change together, or lookups disagree.
 */
package net.calleno.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calleno.app.databinding.ActivityCollectBindingImpl;
import net.calleno.app.databinding.ActivityCompilerBindingImpl;
import net.calleno.app.databinding.ActivityCourseDetailsBindingImpl;
import net.calleno.app.databinding.ActivityCourseListBindingImpl;
import net.calleno.app.databinding.ActivityCustomerServiceBindingImpl;
import net.calleno.app.databinding.ActivityFeedbackBindingImpl;
import net.calleno.app.databinding.ActivityLoginBindingImpl;
import net.calleno.app.databinding.ActivityMainBindingImpl;
import net.calleno.app.databinding.ActivityProtocolBindingImpl;
import net.calleno.app.databinding.ActivityReadBindingImpl;
import net.calleno.app.databinding.ActivitySearchBindingImpl;
import net.calleno.app.databinding.ActivitySettingBindingImpl;
import net.calleno.app.databinding.ActivitySplashBindingImpl;
import net.calleno.app.databinding.ActivityWebBindingImpl;
import net.calleno.app.databinding.ActivityWxentryBindingImpl;
import net.calleno.app.databinding.FragmentCollectBindingImpl;
import net.calleno.app.databinding.FragmentDirectoryBindingImpl;
import net.calleno.app.databinding.FragmentHomeBindingImpl;
import net.calleno.app.databinding.FragmentLearnBindingImpl;
import net.calleno.app.databinding.FragmentPersonalBindingImpl;
import net.calleno.app.databinding.FragmentProgramBindingImpl;
import net.calleno.app.databinding.FragmentSynopsisBindingImpl;
import net.calleno.app.databinding.IncludeToolbarBindingImpl;

/**
 * Handles only this module's layouts; layouts from libraries are covered by the mappers returned
 * from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder uses 0 to mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYCOLLECT = 1;

  private static final int LAYOUT_ACTIVITYCOMPILER = 2;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 9;

  private static final int LAYOUT_ACTIVITYREAD = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYWEB = 14;

  private static final int LAYOUT_ACTIVITYWXENTRY = 15;

  private static final int LAYOUT_FRAGMENTCOLLECT = 16;

  private static final int LAYOUT_FRAGMENTDIRECTORY = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLEARN = 19;

  private static final int LAYOUT_FRAGMENTPERSONAL = 20;

  private static final int LAYOUT_FRAGMENTPROGRAM = 21;

  private static final int LAYOUT_FRAGMENTSYNOPSIS = 22;

  private static final int LAYOUT_INCLUDETOOLBAR = 23;

  /**
   * Sized to the 23 layouts registered below. A SparseIntArray still grows if more are put, so the
   * number is only an initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_compiler, LAYOUT_ACTIVITYCOMPILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_directory, LAYOUT_FRAGMENTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.fragment_synopsis, LAYOUT_FRAGMENTSYNOPSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.calleno.app.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
  }

  /**
   * Names the mappers of the two libraries whose layouts this app also binds: the androidx base
   * adapters and com.chad.library. Each call builds a new two-element list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id with no entry yields 0. For example, a layout id from another module gives 0, so the
    // check below is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bindable layout carries a tag naming its layout. A known layout whose
      // root has no tag is treated as an error, not as "not mine".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag string for its layout. Any other tag, including a
      // non-String object, fails equals and raises IllegalArgumentException with the received tag
      // in the message.
      switch(localizedLayoutId) {
        // Example: layout id R.layout.activity_collect maps to 1, and with tag
        // "layout/activity_collect_0" an ActivityCollectBindingImpl is built over the view.
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPILER: {
          if ("layout/activity_compiler_0".equals(tag)) {
            return new ActivityCompilerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compiler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXENTRY: {
          if ("layout/activity_wxentry_0".equals(tag)) {
            return new ActivityWxentryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORY: {
          if ("layout/fragment_directory_0".equals(tag)) {
            return new FragmentDirectoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNOPSIS: {
          if ("layout/fragment_synopsis_0".equals(tag)) {
            return new FragmentSynopsisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_synopsis is invalid. Received: " + tag);
        }
        // The last case, 23. Any constant added above 23 needs its own case here, or a registered
        // layout would fall through to the null return.
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP. Every registered id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array returns
   * null before any lookup. For a known layout, only the first view's tag is checked, and an
   * untagged first view throws. The switch has no cases, so a known layout with a tagged first
   * view still ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 again means the layout is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/activity_main_0" back into R.layout.activity_main. A null
   * tag or one not in the table gives 0 instead of throwing, and 0 is the same "no layout" value
   * the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns an Integer, so the null check must come before unboxing; unboxing a missing
    // entry directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 5 give a name, for
   * example 3 gives "hasExampleProgram". Any other id, such as 6, gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }


  /**
   * A nested holder class, so the table is built only when the class is first touched, which
   * happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0, "_all", is the catch-all entry; ids 1 to 5 follow in alphabetical order of the
      // variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "charConsumer");
      sKeys.put(2, "contactInfo");
      sKeys.put(3, "hasExampleProgram");
      sKeys.put(4, "hasMineProgram");
      sKeys.put(5, "program");
    }
  }


  /**
   * The tag-to-layout table used by getLayoutId. Its keys are the same strings getDataBinder
   * compares against, so a tag accepted there is also resolvable here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 23 gives a HashMap table of 32 buckets with a resize threshold of 24
     * at the default 0.75 load factor. So all 23 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_collect_0", net.calleno.app.R.layout.activity_collect);
      sKeys.put("layout/activity_compiler_0", net.calleno.app.R.layout.activity_compiler);
      sKeys.put("layout/activity_course_details_0", net.calleno.app.R.layout.activity_course_details);
      sKeys.put("layout/activity_course_list_0", net.calleno.app.R.layout.activity_course_list);
      sKeys.put("layout/activity_customer_service_0", net.calleno.app.R.layout.activity_customer_service);
      sKeys.put("layout/activity_feedback_0", net.calleno.app.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", net.calleno.app.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", net.calleno.app.R.layout.activity_main);
      sKeys.put("layout/activity_protocol_0", net.calleno.app.R.layout.activity_protocol);
      sKeys.put("layout/activity_read_0", net.calleno.app.R.layout.activity_read);
      sKeys.put("layout/activity_search_0", net.calleno.app.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", net.calleno.app.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", net.calleno.app.R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", net.calleno.app.R.layout.activity_web);
      sKeys.put("layout/activity_wxentry_0", net.calleno.app.R.layout.activity_wxentry);
      sKeys.put("layout/fragment_collect_0", net.calleno.app.R.layout.fragment_collect);
      sKeys.put("layout/fragment_directory_0", net.calleno.app.R.layout.fragment_directory);
      sKeys.put("layout/fragment_home_0", net.calleno.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_learn_0", net.calleno.app.R.layout.fragment_learn);
      sKeys.put("layout/fragment_personal_0", net.calleno.app.R.layout.fragment_personal);
      sKeys.put("layout/fragment_program_0", net.calleno.app.R.layout.fragment_program);
      sKeys.put("layout/fragment_synopsis_0", net.calleno.app.R.layout.fragment_synopsis);
      sKeys.put("layout/include_toolbar_0", net.calleno.app.R.layout.include_toolbar);
    }
  }
}
