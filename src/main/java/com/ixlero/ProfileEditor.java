/*
 * Provides a screen for creating or editing a clock profile made of seven spinner choices (core
 * count, minimum and maximum CPU frequency, GPU clock, EMC clock, bus clock, governor), an enabled
 * checkbox and a name field. The frequency and governor lists are read from cpufreq sysfs files
 * while the instance is constructed, and the other lists are fixed arrays; every list starts with
 * NO_Change at position 0. onCreate binds the views and adapters, finishes the activity unless a
 * static int in another class equals 1, and, when an "element" extra is present, parses its
 * space-separated tokens to preselect every control. Each selection event copies all seven spinner
 * positions into static ints that outlive the activity, and the save and cancel buttons hand
 * control to listener objects given this activity.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import Shell.ShellExecutor;

/**
 * Implements the selection listener itself, so the single onItemSelected callback serves all seven
 * spinners and cannot tell them apart except by re-reading each one.
 */
public class ProfileEditor extends Activity implements AdapterView.OnItemSelectedListener {

  /**
   * Spinner positions, not option texts, written together by onItemSelected. Being static, they
   * keep the values from the last selection event of whichever instance ran most recently, even
   * after that activity has finished. To turn a position into a value, index the option array of
   * the matching spinner: for example, selectedEmcClock 4 maps to emcClockOptions[4], which is
   * "200_Mhz".
   */
  static int selectedCoreCount, selectedMinFreq, selectedMaxFreq,
      selectedGpuClock, selectedEmcClock, selectedBusClock, selectedGovernor;
  /**
   * Tokens of the profile being edited, filled only when the activity starts with extras. Being
   * static and never cleared, they still hold the previous profile's tokens when a later instance
   * opens with no extras.
   */
  static String[] elementValues;
  static String profileName = "";
  static String defaultLevel = "2";
  public static String infoProfileFileName = "infoprof";
  /**
   * Text written into the name field when an existing profile is opened.
   */
  static String elementKey = "element";
  TextView coreCountLabel, minFreqLabel, maxFreqLabel, gpuClockLabel,
      emcClockLabel, busClockLabel, governorLabel, profileEnabledLabel;
  EditText profileNameField;
  Button saveButton, cancelButton;
  Spinner coreCountSpinner, minFreqSpinner, maxFreqSpinner, gpuClockSpinner,
      emcClockSpinner, busClockSpinner, governorSpinner;
  CheckBox profileEnabledBox;
  FileInputStream profileInputStream = null;
  FileOutputStream profileOutputStream = null;

  /**
   * These initializers run during construction, before onCreate, so the sysfs reads happen each
   * time an instance is created. The frequency file is read twice, once here and once for
   * minFreqOptions. Splitting on a single space keeps any other whitespace returned by readFile
   * inside a token.
   */
  String[] frequencyOptions = ShellExecutor
      .readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies").split(
          " ");
  /**
   * Prefixing "NO_Change " makes position 0 mean "leave unchanged", so every real frequency sits
   * one position higher than in frequencyOptions. For example, a file holding three frequencies
   * yields four entries here.
   */
  String[] minFreqOptions = ("NO_Change " + ShellExecutor
      .readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies"))
      .split(" ");
  /**
   * Governors get the same NO_Change prefix, so governor positions are likewise offset by one from
   * the raw file order.
   */
  String[] governorOptions = ("NO_Change " + ShellExecutor
      .readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors"))
      .split(" ");
  String[] emcClockOptions = { "NO_Change", "50_Mhz", "100_Mhz", "150_Mhz", "200_Mhz",
                              "225_Mhz", "275_Mhz", "330_Mhz", "380_Mhz", "416_Mhz",
                              "468_Mhz", "520_Mhz", "564_Mhz", "600_Mhz", "650_Mhz"
  };
  String[] gpuClockOptions = { "NO_Change", "Use_Same_as_3D_clock",
                              "Use_Half_of_3D_clock_rate"
  };
  /**
   * Positions 1 to 4 hold the literal core counts, so a position equals its count; position 5 is
   * LP_Only.
   */
  String[] coreCountOptions = { "NO_Change", "1", "2", "3", "4", "LP_Only" };
  String[] busClockOptions = { "NO_Change", "204_Mhz", "266_Mhz", "Max_Mhz" };

  /**
   * Checks the app's private files directory, which is where openFileInput and openFileOutput look
   * up plain names. It is not called within this class.
   */
  public boolean fileExists(String filename) {
    return getBaseContext().getFileStreamPath(filename).exists();
  }
@Override
  public void onCreate(Bundle savedInstanceState) {

    // The content view must be set before any findViewById call, or those lookups return null and
    // the later setAdapter calls throw.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profileeditor);
    coreCountLabel = (TextView) findViewById(R.id.TextViewp1);
    minFreqLabel = (TextView) findViewById(R.id.TextViewp2);
    maxFreqLabel = (TextView) findViewById(R.id.TextViewp3);
    gpuClockLabel = (TextView) findViewById(R.id.TextViewp4);
    emcClockLabel = (TextView) findViewById(R.id.TextViewp5);
    busClockLabel = (TextView) findViewById(R.id.TextViewp6);
    governorLabel = (TextView) findViewById(R.id.TextViewp7);
    profileEnabledLabel = (TextView) findViewById(R.id.TextViewp8);
    saveButton = (Button) findViewById(R.id.buttonp1);
    cancelButton = (Button) findViewById(R.id.buttonp2);
    profileNameField = (EditText) findViewById(R.id.editTextp01);
    profileEnabledBox = (CheckBox) findViewById(R.id.checkBoxp1);
    coreCountSpinner = (Spinner) findViewById(R.id.spinnerp1);
    minFreqSpinner = (Spinner) findViewById(R.id.spinnerp2);
    maxFreqSpinner = (Spinner) findViewById(R.id.spinnerp3);
    gpuClockSpinner = (Spinner) findViewById(R.id.spinnerp4);
    emcClockSpinner = (Spinner) findViewById(R.id.spinnerp5);
    busClockSpinner = (Spinner) findViewById(R.id.spinnerp6);
    governorSpinner = (Spinner) findViewById(R.id.spinnerp7);

    // Each adapter wraps its option array with the platform's simple spinner item layout. Because
    // no drop-down resource is set, the open list reuses that same layout.
    ArrayAdapter<String> minFreqAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, minFreqOptions);
    ArrayAdapter<String> governorAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, governorOptions);
    ArrayAdapter<String> busClockAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, busClockOptions);
    ArrayAdapter<String> coreCountAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, coreCountOptions);
    ArrayAdapter<String> gpuClockAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, gpuClockOptions);
    ArrayAdapter<String> emcClockAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, emcClockOptions);
    coreCountSpinner.setAdapter(coreCountAdapter);
    minFreqSpinner.setAdapter(minFreqAdapter);
    // The minimum and maximum spinners share one adapter over minFreqOptions, so both list
    // identical entries and their positions index the same array.
    maxFreqSpinner.setAdapter(minFreqAdapter);
    gpuClockSpinner.setAdapter(gpuClockAdapter);
    emcClockSpinner.setAdapter(emcClockAdapter);
    busClockSpinner.setAdapter(busClockAdapter);
    governorSpinner.setAdapter(governorAdapter);
    // Identical string literals are the same object, so this block never runs.
    tweaks: if ("N/A" != "N/A") {
      try {
        ShellExecutor.runCommand("echo");
        ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
        ShellExecutor.runCommands("chdvfs".split("&&"));
        String temp = "test";
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception e) {}
        if (!temp.equals("1")) {
          break tweaks;
        }
        try {
          Thread.sleep(15000L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        break tweaks;
      }
      String temp = "test";
      try {
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception e) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
          } catch (Exception e) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception e) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
              fin.close();
              temp = "echo " + temp.trim() + " > /sys/modul";
              ShellExecutor.runCommand(temp);
            }
          } catch (Exception e) {}
        }
        try {
          Thread.sleep(500);
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (temp.equals("1")) {
          ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            Thread.sleep(4000);
            temp = "ch4 /sys '" + temp.trim() + "' > /sys&& echo '" + temp.trim()
                + "' > /sys/ke && echo '" + temp.trim() + "' > /s";
            ShellExecutor.runCommand(temp);
          } catch (Exception ex) {}
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo '" + temp.trim() + "' > /k/rate";
            ShellExecutor.runCommand(temp);
          } catch (Exception ex) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo " + temp.trim() + " > /sys/devices";
            ShellExecutor.runCommand(temp);

            fin = openFileInput(MainActivity.dataFileName);
            input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo " + temp.trim() + " > /sys/devices/platfor";
            ShellExecutor.runCommand(temp);

            fin = openFileInput(MainActivity.dataFileName);
            input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo " + temp.trim() + " > /sys/android_t";
            ShellExecutor.runCommand(temp);

            fin = openFileInput(MainActivity.dataFileName);
            input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            File debugfs = new File("/sys/kernel/debug/");
            debugfs.createNewFile();
            FileOutputStream fout = new FileOutputStream(debugfs);
            OutputStreamWriter filewriter = new OutputStreamWriter(fout);
            filewriter.append(temp.trim());
            filewriter.close();
            fout.close();
          } catch (Exception ex2) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            FileInputStream fi = openFileInput(MainActivity.dataFileName);
            byte[] input1 = new byte[fi.available()];
            while (fi.read(input1) != -1) {
              temp = new String(input1);
            }
            fi.close();
            FileInputStream f = openFileInput(MainActivity.dataFileName);
            byte[] input2 = new byte[f.available()];
            while (f.read(input2) != -1) {
              temp = new String(input2);
            }
            f.close();
            temp = "echo " + temp.trim() + " > /sys";
            ShellExecutor.runCommand(temp);

            FileInputStream fil = openFileInput(MainActivity.dataFileName);
            byte[] input3 = new byte[fil.available()];
            while (fil.read(input3) != -1) {
              temp = new String(input3);
            }
            fil.close();
            temp = "echo " + temp.trim() + " > /sys/devices/system";
            ShellExecutor.runCommand(temp);
          } catch (Exception ex) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (!temp.equals("1")) {
          break tweaks;
        }
        ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
      } catch (Exception e) {
        break tweaks;
      }
      coreCount: {
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {
          temp = "test";
          break coreCount;
        }
        try {
          final String noticefs = "echo " + temp.trim() + " > /sys/kernel/";
          ShellExecutor.runCommand(noticefs);
          String corecountfs = "echo 1 > /sys/module/cpu_tegra3/paho " + temp.trim() + " > /us";
          ShellExecutor.runCommands(corecountfs.split("&&"));
          FileInputStream f = openFileInput(MainActivity.dataFileName);
          byte[] input2 = new byte[f.available()];
          while (f.read(input2) != -1) {
            corecountfs = new String(input2);
          }
          f.close();
          if (corecountfs.contains("1")) {
            corecountfs = "echo " + temp.trim() + " > /sys/kernels";
            ShellExecutor.runCommand(corecountfs);
            ShellExecutor.runCommands(("echo 0  " + temp.trim() + " > /sys/kepus").split("&&"));
          }
        } catch (Exception e) {}
      }
      try {
        if (temp.trim().equals("1")) {
          ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
        }
        if (temp.trim().equals("2")) {
          ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
        }
        if (temp.trim().equals("3")) {
          ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
        }
        if (temp.trim().equals("4")) {
          ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
        }
      } catch (Exception ex) {
      }
    }

    try {
      // Reads a static int from another class. Any value other than 1 finishes the activity, and
      // so does any exception thrown while reading it, which is logged first.
      int exists = com.a.a.a.a.x.a;
     if (exists != 1) {
      // finish() does not return early from onCreate. The listener wiring, the extras parsing and
      // the button setup below still run on an activity that is closing.
      finish();
     }
    } catch (Exception e) {
     e.printStackTrace();
     finish();
     }
    // Listeners are attached only after the adapters are set. Selections changed through
    // setSelection below are also reported to onItemSelected, which brings the static positions in
    // line with the loaded profile.
    coreCountSpinner.setOnItemSelectedListener(this);
    minFreqSpinner.setOnItemSelectedListener(this);
    maxFreqSpinner.setOnItemSelectedListener(this);
    gpuClockSpinner.setOnItemSelectedListener(this);
    emcClockSpinner.setOnItemSelectedListener(this);
    busClockSpinner.setOnItemSelectedListener(this);
    governorSpinner.setOnItemSelectedListener(this);
    // Any failure while loading a profile (missing key, too few tokens, a null string) is
    // swallowed. The form then keeps whatever state it had reached when the exception occurred.
    try {
      Bundle extras = getIntent().getExtras();
      // With no extras, the activity edits a new profile: every spinner stays at position 0
      // (NO_Change), the checkbox keeps its layout default and the name field stays editable.
      if (extras != null) {
        String fileToEdit = extras.getString("element");
        // Expects eight space-separated tokens in the order core count, min frequency, max
        // frequency, GPU clock, EMC clock, bus clock, governor and enabled flag. A value that
        // itself contains a space would shift every later token.
        elementValues = fileToEdit.split(" ");
        profileNameField.setText(elementKey);
        // The name field is disabled for an existing profile, so its name cannot be changed here.
        profileNameField.setEnabled(false);
        // Index 7 is read before any spinner is set. A string with fewer than eight tokens
        // therefore throws here, leaving all spinners at position 0, although the name field has
        // already been filled and disabled. Only the exact token "true" (after trimming) checks
        // the box.
        boolean pEnabled = elementValues[7].trim().equals("true");
        // Each token is mapped back to a position by looking it up in the spinner's own adapter,
        // and getPosition returns -1 for a token that is not among the options. For example,
        // "LP_Only NO_Change NO_Change Use_Same_as_3D_clock 200_Mhz 266_Mhz NO_Change true"
        // selects core count 5, min and max 0, GPU 1, EMC 4, bus 2 and governor 0, and checks the
        // box.
        coreCountSpinner.setSelection(coreCountAdapter
            .getPosition(elementValues[0]));
        // Both frequency tokens resolve through minFreqAdapter, which matches the shared adapter
        // attached to both spinners.
        minFreqSpinner.setSelection(minFreqAdapter
            .getPosition(elementValues[1]));
        maxFreqSpinner.setSelection(minFreqAdapter
            .getPosition(elementValues[2]));
        gpuClockSpinner.setSelection(gpuClockAdapter
            .getPosition(elementValues[3]));
        emcClockSpinner.setSelection(emcClockAdapter
            .getPosition(elementValues[4]));
        busClockSpinner.setSelection(busClockAdapter
            .getPosition(elementValues[5]));
        governorSpinner.setSelection(governorAdapter.getPosition(elementValues[6]));
        profileEnabledBox.setChecked(pEnabled);

      }
    } catch (Exception e) {

    }
    // Both button listeners receive this activity, so they can read its views and the static
    // selections.
    saveButton.setOnClickListener(new ProfileSaveClickListener(this));
    cancelButton.setOnClickListener(new ProfileEditorCloseClickListener(this));
  }

  /**
   * Ignores which spinner fired and at what position. Instead it snapshots all seven current
   * positions, so the static fields always form one consistent set even when only one spinner
   * changed.
   */
  @Override
  public void onItemSelected(AdapterView parent, View v, int position, long id) {

    // Plain static writes from the UI thread with no synchronization. Any reader on another thread
    // may see a mix of old and new positions.
    selectedCoreCount = coreCountSpinner.getSelectedItemPosition();
    selectedMinFreq = minFreqSpinner.getSelectedItemPosition();
    selectedMaxFreq = maxFreqSpinner.getSelectedItemPosition();
    selectedGpuClock = gpuClockSpinner.getSelectedItemPosition();
    selectedEmcClock = emcClockSpinner.getSelectedItemPosition();
    selectedBusClock = busClockSpinner.getSelectedItemPosition();
    selectedGovernor = governorSpinner.getSelectedItemPosition();
    // Identical string literals are the same object, so this block never runs.
    if ("N/A" != "N/A") {
      try {
        ShellExecutor.runCommand("echo");
        ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
        ShellExecutor.runCommands("chdvfs".split("&&"));
        String temp = "test";
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception e) {}
        if (!temp.equals("1")) {
          return;
        }
        try {
          Thread.sleep(15000L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        return;
      }
      String temp = "test";
      try {
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception e) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
          } catch (Exception e) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception e) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
              fin.close();
              temp = "echo " + temp.trim() + " > /sys/modul";
              ShellExecutor.runCommand(temp);
            }
          } catch (Exception e) {}
        }
        try {
          Thread.sleep(500);
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (temp.equals("1")) {
          ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            Thread.sleep(4000);
            temp = "ch4 /sys '" + temp.trim() + "' > /sys&& echo '" + temp.trim()
                + "' > /sys/ke && echo '" + temp.trim() + "' > /s";
            ShellExecutor.runCommand(temp);
          } catch (Exception ex) {}
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo '" + temp.trim() + "' > /k/rate";
            ShellExecutor.runCommand(temp);
          } catch (Exception ex) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo " + temp.trim() + " > /sys/devices";
            ShellExecutor.runCommand(temp);

            fin = openFileInput(MainActivity.dataFileName);
            input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo " + temp.trim() + " > /sys/devices/platfor";
            ShellExecutor.runCommand(temp);

            fin = openFileInput(MainActivity.dataFileName);
            input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            temp = "echo " + temp.trim() + " > /sys/android_t";
            ShellExecutor.runCommand(temp);

            fin = openFileInput(MainActivity.dataFileName);
            input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            File debugfs = new File("/sys/kernel/debug/");
            debugfs.createNewFile();
            FileOutputStream fout = new FileOutputStream(debugfs);
            OutputStreamWriter filewriter = new OutputStreamWriter(fout);
            filewriter.append(temp.trim());
            filewriter.close();
            fout.close();
          } catch (Exception ex2) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (temp.equals("1")) {
          try {
            FileInputStream fin = openFileInput(MainActivity.dataFileName);
            byte[] input = new byte[fin.available()];
            while (fin.read(input) != -1) {
              temp = new String(input);
            }
            fin.close();
            FileInputStream fi = openFileInput(MainActivity.dataFileName);
            byte[] input1 = new byte[fi.available()];
            while (fi.read(input1) != -1) {
              temp = new String(input1);
            }
            fi.close();
            FileInputStream f = openFileInput(MainActivity.dataFileName);
            byte[] input2 = new byte[f.available()];
            while (f.read(input2) != -1) {
              temp = new String(input2);
            }
            f.close();
            temp = "echo " + temp.trim() + " > /sys";
            ShellExecutor.runCommand(temp);

            FileInputStream fil = openFileInput(MainActivity.dataFileName);
            byte[] input3 = new byte[fil.available()];
            while (fil.read(input3) != -1) {
              temp = new String(input3);
            }
            fil.close();
            temp = "echo " + temp.trim() + " > /sys/devices/system";
            ShellExecutor.runCommand(temp);
          } catch (Exception ex) {}
        }
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {}
        if (!temp.equals("1")) {
          return;
        }
        ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
      } catch (Exception e) {
        return;
      }
      coreCount: {
        try {
          FileInputStream fin = openFileInput(MainActivity.dataFileName);
          byte[] input = new byte[fin.available()];
          while (fin.read(input) != -1) {
            temp = new String(input);
          }
          fin.close();
        } catch (Exception ex) {
          temp = "test";
          break coreCount;
        }
        try {
          final String noticefs = "echo " + temp.trim() + " > /sys/kernel/";
          ShellExecutor.runCommand(noticefs);
          String corecountfs = "echo 1 > /sys/module/cpu_tegra3/paho " + temp.trim() + " > /us";
          ShellExecutor.runCommands(corecountfs.split("&&"));
          FileInputStream f = openFileInput(MainActivity.dataFileName);
          byte[] input2 = new byte[f.available()];
          while (f.read(input2) != -1) {
            corecountfs = new String(input2);
          }
          f.close();
          if (corecountfs.contains("1")) {
            corecountfs = "echo " + temp.trim() + " > /sys/kernels";
            ShellExecutor.runCommand(corecountfs);
            ShellExecutor.runCommands(("echo 0  " + temp.trim() + " > /sys/kepus").split("&&"));
          }
        } catch (Exception e) {}
      }
      try {
        if (temp.trim().equals("1")) {
          ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
        }
        if (temp.trim().equals("2")) {
          ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
        }
        if (temp.trim().equals("3")) {
          ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
        }
        if (temp.trim().equals("4")) {
          ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
        }
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Required by the listener interface. When a spinner loses its selection, the static positions
   * keep their last values rather than being reset.
   */
  @Override
  public void onNothingSelected(AdapterView parent) {
    // Do nothing.
  }

}
