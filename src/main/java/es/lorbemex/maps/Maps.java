/*
 * An App Inventor extension component that shows an interactive map page, packaged as an HTML
 * asset, inside a WebView that it adds to a host component's view. Calls from blocks become
 * JavaScript call strings: ejecutarJS posts them to the WebView, and escaparJS quotes the text
 * arguments. The page reports back by calling App.notificar with "ACTION:data" strings, which
 * Result parses and raises as component events on the UI thread. One FrameLayout holds the map
 * WebView, a reusable Street View WebView and up to two overlay panels; panel sizes drive CSS
 * offsets for the page's compass, scale and GPS button. CrearWebView must run first: until
 * myWebView exists, JavaScript calls are dropped and several panel and CSS methods need it.
 */
package es.lorbemex.maps;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesAssets;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Non-visible component: it has no view of its own, so CrearWebView attaches its FrameLayout to
 * another component's view. The maplibre.html asset is bundled with the extension and resolved at
 * runtime by GetHtmlPath.
 */
@SimpleObject(external = true)

@DesignerComponent(version = 1, description = "Maps v5.0 - OpenLayers Engine Support",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        helpUrl  = "https://maps-extension.example/",
        iconName = "https://icons.example/mapd.png")

@UsesAssets(fileNames = "maplibre.html")

public class Maps extends AndroidNonvisibleComponent  {

    /**
     * Static, so every Maps instance shares it and the last one constructed sets it; the static
     * preference helpers below read it and need a constructed instance first.
     */
    private static Context context;
    /**
     * Map WebView; stays null until CrearWebView runs, and ejecutarJS and ejecutarJSConResultado
     * check for that null.
     */
    private WebView myWebView;
    /**
     * Created lazily by abrirStreetView on the first Street View request, then reused and hidden
     * or shown instead of being rebuilt.
     */
    private WebView streetView;
    /**
     * Mirrors the last value passed to ButtonVisible; it is not read back from the page.
     */
    private boolean gpsVisible = true;
    private boolean streetActivo = false;
    /**
     * Accepts only "maplibre" or "openlayers" through the MapEngine setter.
     */
    private String mapEngine = "maplibre";
    
    // SISTEMA DUAL DE PANELES
    private AndroidViewComponent topPanel = null;
    /**
     * Components currently overlaid at the bottom and top; CreatePanelEmbed sets them, and
     * recalculatePositions and repositionAllPanels read them.
     */
    private AndroidViewComponent bottomPanel = null;
    /**
     * Upper-cased alignment per panel ("CENTER", "RIGHT", or anything else for the left edge),
     * stored so a resize can recompute the same horizontal margin.
     */
    private String topPanelAlign = "CENTER";
    private String bottomPanelAlign = "CENTER";
    /**
     * -1 means the page's default offsets have not been read yet; updateCSSElements fills all
     * three at once from the DOM and they are CSS pixel values, not device pixels.
     */
    private int defaultCompassY = -1;
    private int defaultScaleY = -1;
    private int defaultButtonY = -1;
    /**
     * thisForm and form hold the same Form; form is the one used for assets and UI-thread posting.
     */
    Form thisForm;
    private ComponentContainer container;
    private Form form;
    Activity thisActivity;
	/**
	 * Shared overlay container holding the map, Street View and panels; being a FrameLayout,
	 * children stack and are placed by their margins.
	 */
	private FrameLayout layout;
	/**
	 * At most one such listener is registered: each CreatePanelEmbed removes the previous one
	 * before adding a new one.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener panelLayoutListener; // the one CreatePanelEmbed keeps on layout

    /**
     * Sets the static context and builds the empty FrameLayout; nothing is attached to the screen
     * until CrearWebView.
     */
    public Maps(ComponentContainer container) {
		super(container.$form());
		this.thisForm = container.$form();
		context = container.$context();
		this.container = container;
		this.form = container.$form();
		this.thisActivity = container.$context();
		this.layout = new FrameLayout(container.$context());
	}

    /**
     * Resolves the bundled page's URL through the Form; any failure gives an empty string, which
     * CrearWebView then passes to loadUrl.
     */
    @SimpleFunction
	public String GetHtmlPath() {
		try {
			return form.getAssetPathForExtension(this, "maplibre.html");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Any value other than the two exact lower-case names, including null or "MapLibre", is
	 * ignored and the previous engine is kept.
	 */
	@SimpleProperty(category = PropertyCategory.APPEARANCE,description = "Selects the map engine: 'maplibre' (MapLibre GL JS) or 'openlayers' (OpenLayers). Default is 'maplibre'.")
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING,	defaultValue = "maplibre")
	public void MapEngine(String engine) {
		if (engine != null && (engine.equals("maplibre") || engine.equals("openlayers"))) {
			mapEngine = engine;
		}
	}

	@SimpleProperty(category = PropertyCategory.APPEARANCE,description = "Gets the current map engine")
	public String MapEngine() {
		return mapEngine;
	}

	/**
	 * Static helpers on the private "mapeando" preferences file. StoreValue uses commit, which
	 * writes synchronously; StoreBooleanValue uses apply, which writes in the background.
	 */
	static void StoreValue(String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences("mapeando",
		Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Returns valueIfKeyNotFound when the key is absent.
	 */
	static String GetValue(String key, String valueIfKeyNotFound) {
		SharedPreferences prefs = context.getSharedPreferences("mapeando", Context.MODE_PRIVATE);
		return prefs.getString(key, valueIfKeyNotFound);
	}

	static boolean GetBooleanValue(String key, boolean valueIfKeyNotFound) {
		SharedPreferences prefs = context.getSharedPreferences("mapeando", Context.MODE_PRIVATE);
		return prefs.getBoolean(key, valueIfKeyNotFound);
	}

	static void StoreBooleanValue(String key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences("mapeando", Context.MODE_PRIVATE);
		prefs.edit().putBoolean(key, value).apply();
	}

 	/**
 	 * Call once: layout is a single FrameLayout, and ViewGroup.addView throws if it is added when
 	 * it already has a parent. The canvas view must be a ViewGroup or the cast below throws
 	 * ClassCastException.
 	 */
 	@SimpleFunction(description = "Creates the WebView with all necessary interfaces")
	public void CrearWebView(final AndroidViewComponent canvas) {
		
		myWebView = new WebView(context);
		final WebSettings webSettings = myWebView.getSettings();
		// The map page needs JavaScript and DOM storage, and file access lets the file-based asset
		// page load its neighbouring local files.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowContentAccess(true);
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		myWebView.setWebViewClient(new WebViewClient());
		myWebView.setWebChromeClient(new WebChromeClient());
		myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		// Exposes AppInterface to the page as the global "App"; only its @JavascriptInterface
		// methods, here notificar, can be called from JavaScript.
		myWebView.addJavascriptInterface(new AppInterface(), "App");
		ViewGroup parent = (ViewGroup) canvas.getView();
		// The FrameLayout fills the host view, and the WebView fills the FrameLayout, so panels
		// added later overlay the whole map.
		parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.addView(myWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        // Global layout fires on every layout pass, so the width/height memory below limits panel
        // repositioning to real size changes, such as rotation.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastWidth = 0;
            private int lastHeight = 0;
            
            @Override
            public void onGlobalLayout() {
                int currentWidth = layout.getWidth();
                int currentHeight = layout.getHeight();
                
                // Starts at 0x0, so the first pass with a real size counts as a change;
                // repositioning is skipped while no panel is embedded.
                if (currentWidth != lastWidth || currentHeight != lastHeight) {
                    lastWidth = currentWidth;
                    lastHeight = currentHeight;
                    if (topPanel != null || bottomPanel != null) {
                        repositionAllPanels();
                    }
                }
            }
        });
		
		// Load the HTML
		myWebView.loadUrl(GetHtmlPath());
	}

    /**
     * Opens Street View without the coverage check, by passing an empty key.
     */
    @SimpleFunction(description = "Opens Google Street View at the specified coordinates")
	public void OpenStreetView(final double lat, final double lng) {
		OpenStreetViewWithKey(lat, lng, "");
	}
	
	/**
	 * With a key, a metadata request decides whether to open Street View; without one it opens at
	 * once. Does nothing if CrearWebView has not run.
	 */
	@SimpleFunction(description = "Opens Google Street View at the specified coordinates with optional API key verification")
	public void OpenStreetViewWithKey(final double lat, final double lng, final String apiKey) {
		if (myWebView == null) return;

		// If an API key is provided, run the call in a background thread and validate the coverage.
		if (apiKey != null && !apiKey.isEmpty()) {
			// The HTTP request runs on its own thread because Android forbids network I/O on the
			// main thread; every UI change goes back through form.runOnUiThread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Build Street View metadata URL
						String apiUrl = "https://www.googleapis.com/streetview/metadata?location=" + lat + "," + lng + "&key=" + apiKey;
						URL url = new URL(apiUrl);
						HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
						urlConnection.setRequestMethod("GET");
						// 3 s connect and 3 s read limits, so a slow network falls into the catch
						// block and opens Street View anyway.
						urlConnection.setConnectTimeout(3000);
						urlConnection.setReadTimeout(3000);

						int responseCode = urlConnection.getResponseCode();
						// Only a 200 response is read; any other code skips the coverage test and
						// opens Street View.
						if (responseCode == HttpURLConnection.HTTP_OK) {
							BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
							StringBuilder response = new StringBuilder();
							String line;
							while ((line = in.readLine()) != null) {
								response.append(line);
							}
							in.close();

							String jsonString = response.toString();
							// If API explicitly says there is no coverage, show Toast on UI thread and abort
							if (jsonString.contains("\"status\":\"ZERO_RESULTS\"") || jsonString.contains("\"status\":\"NOT_FOUND\"")) {
								// Shows a short toast and returns without opening Street View. The
								// check is a plain text search of the body for a status of
								// ZERO_RESULTS or NOT_FOUND, written with no space after the
								// colon.
								form.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										form.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(context, "No hay Street View disponible en esta ubicaci\u00f3n", Toast.LENGTH_SHORT).show();
											}
										});
									}
								});
								return; // Abort showing Street View
							}
						}
						// If coverage seems available or the check could not run (network error/quota),
						// return to the UI thread and open Street View
						form.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Reached for a 200 response with any other status and for non-200
								// responses.
								abrirStreetView(lat, lng);
							}
						});
					} catch (Exception e) {
						// On any error, fall back to opening Street View
						form.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Network errors, timeouts and malformed URLs all end here and
								// still open Street View.
								abrirStreetView(lat, lng);
							}
						});
					}
				}
			}).start();
		} else {
			// No API key provided: open Street View directly
			abrirStreetView(lat, lng);
		}
	}
	
	// Shows Street View in a WebView over the map
	private void abrirStreetView(final double lat, final double lng) {
		// Street View is opened as a web page with the "cbll" lat,lng pair; the coordinates come
		// from Java's double formatting, e.g. 40.4 and -3.7 give "40.4,-3.7".
		final String urlCompleta = "https://www.google.com/maps?q=&layer=c&cbll=" + lat + "," + lng;
		// The parent is the shared FrameLayout from CrearWebView, so the FrameLayout.LayoutParams
		// set below match it.
		final ViewGroup contenedor = (ViewGroup) myWebView.getParent();

		form.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// First use creates and adds the Street View WebView; later calls reuse it and
				// only reload the URL.
				if (streetView == null) {
					streetView = new WebView(context);
					streetView.getSettings().setJavaScriptEnabled(true);
					streetView.getSettings().setDomStorageEnabled(true);
					streetView.getSettings().setBuiltInZoomControls(true);
					streetView.getSettings().setDisplayZoomControls(false);
					streetView.setWebViewClient(new WebViewClient());
					contenedor.addView(streetView);
				}

				// Sizing needs the container height, so the work waits for a layout pass; the
				// listener removes itself first so it runs once per call.
				contenedor.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							contenedor.getViewTreeObserver().removeOnGlobalLayoutListener(this);

							int altoContenedor = contenedor.getHeight();
							// At 50 px or less nothing is shown, although the listener has already
							// been removed.
							if (altoContenedor > 50) {
								// The view is made taller than the container and shifted up.
								// Example: container 800 px gives height 1000 and top margin -128
								// (0.16 of 800), so 128 px sit above the top edge and 72 px below
								// the bottom.
								int altoTarget = (int) (altoContenedor * 1.25);
								FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									FrameLayout.LayoutParams.MATCH_PARENT,
									altoTarget
								);
								params.topMargin = -(int)(altoContenedor * 0.16);

								streetView.setWebViewClient(new WebViewClient() {
									@Override
									public boolean shouldOverrideUrlLoading(WebView view, String url) {
										// Returning true for any URL not starting with "http"
										// stops the WebView from loading it; http and https links
										// load in place.
										if (!url.startsWith("http")) {
											return true;
										}
										return false;
									}
								});
								streetView.setLayoutParams(params);
								streetView.setVisibility(android.view.View.VISIBLE);
								streetView.bringToFront();
								streetView.loadUrl(urlCompleta);
								// The map is hidden with GONE, and CloseStreetView restores it.
								myWebView.setVisibility(android.view.View.GONE);
							}
						}
					}
				);
				// Forces a layout pass so the one-shot listener above fires even when nothing else
				// has changed.
				contenedor.requestLayout();
			}
		});
	}

    /**
     * No-op unless both WebViews exist. Loading about:blank replaces the Street View page, so it
     * stops running while hidden.
     */
    @SimpleFunction(description = "Closes Google Street View and returns to the map")
	public void CloseStreetView() {
		if (streetView != null && myWebView != null) {
			form.runOnUiThread(new Runnable() {
				public void run() {
					streetView.setVisibility(android.view.View.GONE);
					streetView.loadUrl("about:blank");
					myWebView.setVisibility(android.view.View.VISIBLE);
				}
			});
		}
	}

    @SimpleFunction(description = "Shows or hides the compass in the bottom-right corner")
	public void ShowCompass(boolean show) {
		// Booleans concatenate as the JavaScript literals true and false, e.g.
		// "mostrarBrujula(true);".
		ejecutarJS("mostrarBrujula("+show+");");
    }

    @SimpleFunction(description = "Shows or hides the scale in the bottom-left corner")
    public void ShowScale(boolean show, boolean scaleLineVisible) {
		ejecutarJS("mostrarEscala("+show+","+scaleLineVisible+");");
    }

    @SimpleFunction(description = "Shows or hides the GPS button")
    public void ButtonVisible(boolean visible) {
		// Stores the flag before sending it, so the getter reflects the request even if the page
		// has not loaded yet.
		this.gpsVisible = visible;
		ejecutarJS("mostrarBotonGps("+visible+");");
    }

    @SimpleFunction(description = "Indicates whether the GPS button is visible on the map")
    public boolean ButtonVisible() {
		return this.gpsVisible;
    }

	/**
	 * Posting to the WebView runs evaluateJavascript on the UI thread whatever thread calls this.
	 * Before CrearWebView the command is dropped with no error, and the script's return value is
	 * discarded.
	 */
	public void ejecutarJS(final String comando) {
		if (myWebView != null) {
			myWebView.post(new Runnable() {
				public void run() {
					myWebView.evaluateJavascript(comando, null);
				}
			});
		}
	}

	/**
	 * Same posting as ejecutarJS, but hands the evaluation result (a JSON-encoded string, e.g.
	 * "\"abc\"" for a string) to callback; a null callback is allowed.
	 */
	public void ejecutarJSConResultado(final String comando, final JSResultCallback callback) {
		if (myWebView != null) {
			myWebView.post(new Runnable() {
				public void run() {
					myWebView.evaluateJavascript(comando, new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							if (callback != null) callback.onResult(value);
						}
					});
				}
			});
		}
	}

	// Escapa un texto para usarlo dentro de una cadena JS entre comillas simples
	private static String escaparJS(String texto) {
		// Null becomes the text null; the callers wrap it in single quotes, so the page receives
		// the string 'null'.
		if (texto == null) return "null";
		// Backslashes are doubled first so the escapes added after are not escaped again. Example:
		// it's becomes it\'s, and a newline becomes the two characters \n.
		return texto.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Receives the raw evaluateJavascript result from ejecutarJSConResultado.
	 */
	public interface JSResultCallback {
		void onResult(String result);
	}

	@SimpleFunction(description = "Converts the designer icon address to a full path. Path for monkey is a bit different")
	public String GetAssetPath(String iconName) {

		String packageName = context.getPackageName();
		// Companion builds keep assets outside the APK. For the two listed companion packages the
		// external files "assets" folder is used when it exists, otherwise the Form's asset path
		// is used.
		if (packageName.contains("companion") || packageName.contains("makeroid")) {
			if (packageName.contains("io.makeroid.companion") || packageName.contains("io.kodular.companion")) {
				File filesDir = context.getExternalFilesDir("assets");
				if (filesDir != null) {
					return "file://" + filesDir.getAbsolutePath() + "/" + iconName;
				}
			}
		    
			String baseUrl = form.getAssetPath(iconName);
			if (!baseUrl.startsWith("file://")) {
				return "file://" + baseUrl;
			}
			return baseUrl;
		}
		return "file:///android_asset/" + iconName;

	}

	/**
	 * Raised by Result when the page sends exactly "BTN_GPS_CLICK:OK".
	 */
	@SimpleEvent(description="When the user clicks on the GPS locator button")
	public void ButtonClick() {
		EventDispatcher.dispatchEvent(this, "ButtonClick");
	}

    @SimpleFunction(description = "Initializes the map with the initial coordinates and the default zoom.")
	public void InitMap (double lat, double lng, int zoom) {
		// Numbers are concatenated with Java formatting, so very large or small doubles come out
		// in exponent form such as 1.0E-5, which JavaScript also parses.
		ejecutarJS("inicializarMapa("+lat+","+lng+","+zoom+");");
	}

    @SimpleFunction(description = "Switches between map layers. Supports MapLibre and OpenLayers engines.")
	public void Layers(String layer) {
		// Every text argument from here on is passed through escaparJS because it is placed inside
		// single quotes in the script.
		ejecutarJS("cambiarCapa('"+escaparJS(layer)+"');");
	}

    @SimpleFunction(description = "Creates a marker on the specified coordinates with a label and icon.")
	public void CrearMarca(String id, double lat,double lng, String name, int eval, boolean moved) {
		ejecutarJS("crearMarca('"+escaparJS(id)+"', "+lat+", "+lng+", '"+escaparJS(name)+"', "+eval+", "+moved+");");
	}

    @SimpleFunction(description = "Rotates the map to the specified angle.")
	public void RotateMapa(int degrees) {
		ejecutarJS("rotarMapa("+degrees+");");
	}

    @SimpleFunction(description = "Returns the current map rotation angle.")
	public void GetRotation() {
		// Only sends the request; no value is returned here, and any answer has to come back
		// through App.notificar and Result.
		ejecutarJS("obtenerAngulo();");
	}

    @SimpleFunction(description = "Changes the icon of an existing marker.")
	public void IconMark(String id, String icon, int size) {
		ejecutarJS("setIcono('"+escaparJS(id)+"','"+escaparJS(GetAssetPath(icon))+"',"+size+")");
	}

    @SimpleFunction(description = "Rotates an existing marker.")
	public void AngleMark(String id,int angle) {
		ejecutarJS("setAngulo('"+escaparJS(id)+"',"+angle+");");
	}

    @SimpleFunction(description = "Moves an existing marker to the specified coordinates.")
	public void MoveMark(String id,double lat,double lng) {
		ejecutarJS("moverMarca('"+escaparJS(id)+"',"+lat+","+lng+");");
	}

    @SimpleFunction(description = "Draws a route on the map by calculating the route between two points.")
	public void DrawLine(String id, String inicio, String fin, int grosor, String color, boolean dashes) {
        // inicio and fin are passed as text unchanged; their format is whatever the page's
        // dibujarRuta expects.
        ejecutarJS("dibujarRuta('"+escaparJS(id)+"','"+escaparJS(inicio)+"','"+escaparJS(fin)+"',"+grosor+",'"+escaparJS(color)+"',"+dashes+");");
    }

    @SimpleFunction(description = "Draws a polygon on the map with custom styling.")
	public void DrawPolygon(String id, String color, String relleno, String array, boolean pointmove) {
		// array is passed to the page as one quoted string, not as a JavaScript array literal.
		ejecutarJS("dibujarPoligono('"+escaparJS(id)+"','"+escaparJS(color)+"','"+escaparJS(relleno)+"','"+escaparJS(array)+"',"+pointmove+");");
	}

    @SimpleFunction(description = "Draws a circle on the map at the specified coordinates.")
    public void DrawCircle(String id, double lat, double lng, int radius, String color, String fillColor, boolean editable) {
		ejecutarJS("dibujarCirculo('"+escaparJS(id)+"',"+lat+","+lng+","+radius+",'"+escaparJS(color)+"','"+escaparJS(fillColor)+"',"+editable+");");
    }

    @SimpleFunction(description = "Draws a marker (circle with icon) on the map at the specified coordinates.")
    public void DrawCircleMark(String id, double lat, double lng, int radius, String color, String fillColor, String text, String icon, boolean editable) {
		ejecutarJS("dibujarMarcaCirculo('"+escaparJS(id)+"',"+lat+","+lng+","+radius+",'"+escaparJS(color)+"','"+escaparJS(fillColor)+"','"+escaparJS(text)+"','"+escaparJS(icon)+"',"+editable+");");
    }

    @SimpleFunction(description = "Requests the coordinates of an element.")
	public void MarkCoordinates(String id) {
		ejecutarJS("obtenerPos('"+escaparJS(id)+"');");
	}

    @SimpleFunction(description = "Clears all elements from the map.")
	public void ClearMap(){
		ejecutarJS("limpiar();");
	}

    @SimpleFunction(description = "Sets the view to the specified coordinates and zoom level.")
	public void SetView(double lat, double lng, int zoom) {
		ejecutarJS("setVista("+lat+","+lng+","+zoom+");");
	}

    @SimpleFunction(description = "Sets the zoom level of the map.")
	public void SetZoom(int zoom) {
		ejecutarJS("establecerZoom("+zoom+");");
	}

    @SimpleFunction(description = "Centers the map to the specified coordinates.")
	public void CenterMap(double lat, double lng) {
		ejecutarJS("centrarMapa("+lat+","+lng+");");
	}

    /**
     * Parses an array of pairs into a list of two-number lists. Example: "[[40.4,-3.7],[41,2]]"
     * gives ((40.4 -3.7) (41.0 2.0)).
     */
    @SimpleFunction(description = "Transforms JSON to coordinate YailList.")
	public YailList JSONAListoCoordeinates(String json) {
		ArrayList<Object> coordenadas = new ArrayList<Object>();
		try {
			// Malformed JSON, a pair with fewer than two items or a non-number all throw
			// JSONException, and then the whole result is an empty list, even if earlier pairs
			// parsed.
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONArray coord = jsonArray.getJSONArray(i);
				ArrayList<Object> punto = new ArrayList<Object>();
				// Only the first two items of each pair are kept; extra items are ignored.
				punto.add(coord.getDouble(0));
				punto.add(coord.getDouble(1));
				coordenadas.add(YailList.makeList(punto));
			}
		} catch (JSONException e) {
			return YailList.makeEmptyList();
		}
		return YailList.makeList(coordenadas);
	}

    @SimpleFunction(description = "Transforms YailList to coordinate JSON.")
	public String ListCoordinatesAJSON(YailList list) {
		// Inverse of JSONAListoCoordeinates: each sub-list's first two items are written as text
		// without quotes, e.g. ((40.4 -3.7) (41 2)) gives "[[40.4,-3.7],[41,2]]".
		StringBuilder jsonresult = new StringBuilder("[");
		Object[] objects = list.toArray();

		for (int i = 0; i < objects.length; i++) {
			// Items that are not lists are skipped.
			if (objects[i] instanceof YailList) {
				YailList innerList = (YailList) objects[i];
				jsonresult.append("[")
				.append(innerList.getString(0)).append(",")
				.append(innerList.getString(1)).append("]");

				// The comma depends on the index, not on whether a later item is written.
				if (i < objects.length - 1) {
					jsonresult.append(",");
				}
			}
		}

		return jsonresult.append("]").toString();
	}

    @SimpleFunction(description = "Removes a specific element from the map.")
	public void DeleteElement(String id) {
		ejecutarJS("eliminarElemento('"+escaparJS(id)+"')");
	}

    @SimpleFunction(description = "Fits the map view to show four coordinate points.")
	public void BoundigBoxMap(double swLat, double swLon, double neLat, double neLon) {
		ejecutarJS("ajustarVista4Puntos("+swLat+","+swLon+","+neLat+","+neLon+")");
	}

    @SimpleFunction(description = "Centers the map view on an element and adjusts zoom.")
	public void BoundigBoxElement(String id) {
		ejecutarJS("ajustarVistaElemento('"+escaparJS(id)+"');");
	}

    @SimpleFunction(description = "Starts measuring the distance between two points.")
	public void RequestMeasure(String id) {
		ejecutarJS("obtenerMedida('"+escaparJS(id)+"');");
	}

    @SimpleFunction(description = "Obtains the corner coordinates of a measurement.")
	public void GetBoundigBox() {
		ejecutarJS("obtenerEsquinas4Puntos();");
	}

    @SimpleEvent(description="Receives measurement data per polyline measurement element.")
	public void ReceiveMeasure(String id, String uname, double value) {
		EventDispatcher.dispatchEvent(this, "ReceiveMeasure", id, uname, value);
	}

	@SimpleEvent(description="Returns the coordinates of each corner of the measurement")
    public void ReceiveGetBound(String data) {
        EventDispatcher.dispatchEvent(this, "ReceiveGetBound", data);
    }

	@SimpleEvent(description = "Launches when the zoom of the map is filled in to indicate that it has finished.")
    public void BoundigBox() {
        EventDispatcher.dispatchEvent(this, "BoundigBox");
    }

    @SimpleEvent(description = "Launches every time you move the map")
    public void MoveMap() {
        EventDispatcher.dispatchEvent(this, "MoveMap");
    }

    /**
     * Dispatches one page message of the form ACTION:v1,v2,... to the matching event. Example:
     * "CLICK_MAP:40.4,-3.7" raises MapClick(40.4, -3.7). Any parse or index error is logged and no
     * event is raised.
     */
    @SimpleFunction(description = "Converts the value of strings to usable data")
	public void Result(String result){
		try {
			// Only the text between the first and second colon is used as data, so a colon inside
			// a value cuts the data short.
			String[] parts = result.split(":");
			String action = parts[0];
			// A message with no colon gets empty data; split then returns one empty value.
			String data = parts.length > 1 ? parts[1] : "";
			String[] values = data.split(",");

			if (action.equals("CLICK_MAP")) {MapClick(Double.parseDouble(values[0]), Double.parseDouble(values[1]));}
			// Marker and circle title and description come URI-encoded from the page and are
			// decoded here, so commas inside them survive the comma split.
			if (action.equals("CLICK_MARKER")) {MarkerClick(values[0], Double.parseDouble(values[1]), Double.parseDouble(values[2]), Uri.decode(values[3]), Uri.decode(values[4]));}
			if (action.equals("DBL_CLICK_MAP")) {Log.d("Maps", "DBL_CLICK_MAP received: " + result);MapDobleClick(Double.parseDouble(values[0]), Double.parseDouble(values[1]));}
			if (action.equals("LONG_CLICK_MAP")) {Log.d("Maps", "LONG_CLICK_MAP received: " + result);MapLongClick(Double.parseDouble(values[0]), Double.parseDouble(values[1]));}
			if (action.equals("CLICK_CIRCLE")) {CircleClick(values[0], Double.parseDouble(values[1]), Double.parseDouble(values[2]), Uri.decode(values[3]), Uri.decode(values[4]));}
			// Unlike marker clicks, element title and description are passed on without URI
			// decoding.
			if (action.equals("DBL_CLICK_ELEMENT")) {ElementClick(values[0], Double.parseDouble(values[1]), Double.parseDouble(values[2]), values[3], values[4]);}
			if (action.equals("MOVE_ELEMENT") || action.equals("MOVE_SHAPE")) {ElementDragged(values[0], Double.parseDouble(values[1]), Double.parseDouble(values[2]));}
			if (action.equals("POS")) {ReceiveCoordinates(values[0], Double.parseDouble(values[1]), Double.parseDouble(values[2]));}
			if (action.equals("MEDIDA_OK")) {ReceiveMeasure(values[0], values[1], Double.parseDouble(values[2]));}
			// These actions parse the whole data as one integer; a decimal such as "12.5" throws
			// and only the error is logged.
			if (action.equals("ZOOM_CHANGE")) {ZoomChange(Integer.parseInt(data));}
			if (action.equals("ROTACION_FINAL")) {Rotate(Integer.parseInt(data));}
			if (action.equals("HEADING")) {HeadingChanged(Integer.parseInt(data));}
			if (action.equals("PITCH_FINAL")) {PitchChanged(Integer.parseInt(data));}
			if (action.equals("VALOR_LIMITES")) {ReceiveGetBound(data);}

			// These fixed messages are compared with the whole string, not only the action.
			if (result.equals("BTN_GPS_CLICK:OK")) {ButtonClick();}
			if (result.equals("BOUNDING:OK")) {BoundigBox();}
			if (result.equals("MAPA_LISTO:OK")) {MapReady();}
			// Tells the page to reset its interaction state before raising MoveMap.
			if (result.equals("MUEVE_USUARIO:OK")) {ejecutarJS("resetInteraccion();");MoveMap();}
		} catch (Exception e) {
			Log.e("Maps", "Error parsing: " + result, e);
		}
	}

    /**
     * Returns a fresh list of display names each call, so callers may change it.
     */
    @SimpleFunction(description = "List the available providers")
	public List Providers() {
		ArrayList<String> listaProveedores = new ArrayList<String>();
       	listaProveedores.add("OSM Mapnik");
        listaProveedores.add("OSM Humanitarian");
        listaProveedores.add("OSM Cycle");
        listaProveedores.add("OSM Original");
        listaProveedores.add("ESRI World Street Map");
        listaProveedores.add("ESRI World Imagery");
        listaProveedores.add("ESRI World Topo Map");
        listaProveedores.add("CartoDB Positron");
        listaProveedores.add("CartoDB Dark Matter");
        listaProveedores.add("OPNVKarte");
        listaProveedores.add("OpenTopoMap");
        listaProveedores.add("Top Plus Color");
        listaProveedores.add("Top Plus Gray");
        listaProveedores.add("Building 3D");
		return listaProveedores;
	}

    /**
     * Event methods below only forward their arguments to App Inventor's EventDispatcher; Result
     * is what raises them from page messages.
     */
    @SimpleEvent(description = "Sends the coordinates according to the ID")
	public void ReceiveCoordinates(String id, double lat, double lng) {
		EventDispatcher.dispatchEvent(this, "ReceiveCoordinates", id, lat, lng);    
    }

    @SimpleEvent(description = "Rotation of the map")
	public void Rotate(int degrees) {
		EventDispatcher.dispatchEvent(this, "Rotate", degrees);    
    }

	@SimpleEvent(description = "When the compass heading changes")
    public void HeadingChanged(int heading) {
        EventDispatcher.dispatchEvent(this, "HeadingChanged", heading);
    }

	@SimpleEvent(description = "When the pitch angle changes")
    public void PitchChanged(int pitch) {
        EventDispatcher.dispatchEvent(this, "PitchChanged", pitch);
    }

    @SimpleEvent(description = "Displays the zoom value")
	public void ZoomChange(int zoom) {
		EventDispatcher.dispatchEvent(this, "ZoomChange", zoom);    
    }

    @SimpleEvent(description = "Captures map click and centers it")
	public void MapClick(double lat, double lng) {
		EventDispatcher.dispatchEvent(this, "MapClick", lat, lng);    
    }

    @SimpleEvent(description = "Captures marker click event")
	public void MarkerClick(String type, double lat, double lng, String title, String desc) {
		EventDispatcher.dispatchEvent(this, "MarkerClick", type, lat, lng, title,desc);    
    }

    @SimpleEvent(description = "Shows the click that has been made on the map")
	public void MapDobleClick(double lat, double lng) {
		EventDispatcher.dispatchEvent(this, "MapDobleClick", lat, lng);    
    }

    @SimpleEvent(description = "Shows the click that has been made on the map (long press)")
	public void MapLongClick(double lat, double lng) {
		EventDispatcher.dispatchEvent(this, "MapLongClick", lat, lng);    
    }

    @SimpleEvent(description = "Shows the click that has been affected on a drawing")
	public void ElementClick(String name, double lat, double lng, String title, String desc) {
		EventDispatcher.dispatchEvent(this, "ElementClick", name, lat, lng, title,desc);    
    }

    @SimpleEvent(description = "Event triggered when clicking on a circle on the map")
    public void CircleClick(String id, double lat, double lng, String title, String desc) {
        EventDispatcher.dispatchEvent(this, "CircleClick", id, lat, lng, title, desc);
    }

    @SimpleEvent(description = "Shows when an item is dragged on the map")
    public void ElementDragged(String id, double lat, double lng) {
        EventDispatcher.dispatchEvent(this, "ElementDragged", id, lat, lng);
    }

    @SimpleEvent(description = "Event triggered when the map is fully loaded and ready to use")
    public void MapReady() {
        EventDispatcher.dispatchEvent(this, "MapReady");
    }

    /**
     * Haversine formula on a sphere with a radius of 6,371,000 m, so the result is in metres.
     */
    @SimpleFunction(description = "Calculates the great circle distance between two points")
	public double Distances(double lat1, double lng1, double lat2,double lng2) {
		double latDistance = Math.toRadians(lat2 - lat1);
		double lngDistance = Math.toRadians(lng2 - lng1);
		// a is the squared half-chord between the points. Example: (0,0) to (1,0) gives
		// latDistance about 0.017453 rad, and a is about 7.6e-5.
		double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(lngDistance / 2) * Math.sin(lngDistance / 2);
		// c is the central angle in radians; atan2 keeps it stable for nearly identical or nearly
		// opposite points.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		// Example continued: c is about 0.017453, times 6,371,000 gives about 111,195 m for one
		// degree of latitude.
		return 6371000 * c; //6371000 in meters
	}

    /**
     * Initial great-circle bearing from point 1 to point 2, in degrees clockwise from north.
     */
    @SimpleFunction(description = "Calculates the heading between two points")
	public double Heading(double lat1, double lng1, double lat2,double lng2) {
		double dLng = Math.toRadians(lng2 - lng1);
		double lat1Rad = Math.toRadians(lat1);
		double lat2Rad = Math.toRadians(lat2);
		double y = Math.sin(dLng) * Math.cos(lat2Rad);
		double x = Math.cos(lat1Rad) * Math.sin(lat2Rad) - Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(dLng);
		double angle = Math.toDegrees(Math.atan2(y, x));
		// atan2 returns -180 to 180; adding 360 and taking the remainder maps it to 0 to under
		// 360. Example: (0,0) to (0,1) gives 90, and (0,0) to (0,-1) gives -90, which becomes 270.
		return (angle + 360) % 360;
	}

    /**
     * Picks an emoji by substring search of the lower-cased, trimmed text. Rules are tested top to
     * bottom and the first match wins, so "hospital de la cruz" gets the hospital emoji, not the
     * cross one.
     */
    @SimpleFunction(description = "Generates an emoji based on the place name.")
    public String IconTextMark(String text) {
        // Null or empty text returns the same default emoji as text that matches no rule.
        if (text == null || text.isEmpty()) return "\ud83d\udccd";
        String t = text.toLowerCase().trim();
        // Keywords are plain substrings with no word boundaries, so short keys also match inside
        // longer words.
        if (match(t, "destin", "llegad", "arriv", "finish", "meta", "llegado", "stop")) return "\ud83c\udfc1";
        if (match(t, "hospital", "clinic", "urgencia", "emergency", "quirofano", "sanatorio")) return "\ud83c\udfe5";
        if (match(t, "policia", "police", "guardia", "gendarme", "comisaria", "sheriff", "cuartel")) return "\ud83d\ude94";
        if (match(t, "bombero", "fireman", "pompier", "fire station", "incendio")) return "\ud83d\ude92";        
        if (match(t, "restauran", "comida", "food", "mangiare", "cena", "dinner", "almuerzo", "asador", "pizzeria", "burger")) return "\ud83c\udf74";
        if (match(t, "bodega", "winery", "cave", "vin", "vinedo", "vineyard", "enoteca", "lagar")) return "\ud83c\udf77";
        if (match(t, "pub", "bar", "discotec", "nightclub", "club", "dance", "baile", "copas", "karaoke")) return "\ud83c\udf78";
        if (match(t, "cerveza", "beer", "birra", "brewery", "ca\u00f1a", "taverna", "jarras")) return "\ud83c\udf7a";
        if (match(t, "cafe", "coffee", "cafeteria", "starbucks", "breakfast", "desayuno", "merienda")) return "\u2615";
        if (match(t, "heladeria", "ice cream", "glace", "postre", "candy")) return "\ud83c\udf66";
        if (match(t, "cajero", "atm", "bancomat", "cash", "efectivo")) return "\ud83c\udfe7";         
        if (match(t, "banco", "bank", "banque", "caixa", "credit", "sucursal")) return "\ud83c\udfe6";
        if (match(t, "supermercado", "supermarket", "grocery", "tienda", "shop", "magasin", "mercado", "market", "hiper")) return "\ud83d\uded2";
        if (match(t, "centro comercial", "mall", "shopping", "galeria")) return "\ud83d\udecd\ufe0f";
        // The exclusion keeps texts containing "panteon" or "panorama", which contain "pan", out
        // of the bakery rule, so they can reach the later viewpoint and cemetery rules.
        if (match(t, "panaderia", "bakery", "boulangerie", "pan", "bread", "pasteleria") && !match(t, "panteon", "panorama")) return "\ud83e\udd56";
        if (match(t, "farmacia", "pharmacy", "apotheke", "drugstore", "botica")) return "\ud83d\udc8a";      
        if (match(t, "pico", "peak", "cima", "summit", "top", "sommet", "vertice", "penon", "muela")) return "\u26f0\ufe0f";
        if (match(t, "monta\u00f1a", "mountain", "mont", "mt.", "sierra", "cordillera", "puerto de monta\u00f1a", "pass")) return "\ud83c\udfd4\ufe0f";
        if (match(t, "refugio", "shelter", "cabin", "cabana", "albergue", "bunker")) return "\ud83c\udfe0";
        if (match(t, "mirador", "viewpoint", "belvedere", "panorama", "vista", "observatorio", "atalaya")) return "\ud83d\udd2d";
        if (match(t, "cueva", "cave", "gruta", "caverna", "grotte")) return "\ud83e\udd87";
        if (match(t, "rio", "river", "rivi\u00e8re", "fluv", "stream", "arroyo", "canal", "acequia")) return "\ud83d\udca7";
        if (match(t, "cascada", "waterfall", "catarata", "salto")) return "\ud83c\udf0a";
        if (match(t, "fuente", "fountain", "font", "agua", "water", "manantial", "pylon", "grifo", "bebedero")) return "\ud83d\udeb0";
        if (match(t, "bosque", "forest", "wood", "selva", "for\u00eat", "pinar", "encinar", "arboleda")) return "\ud83c\udf32";
        if (match(t, "parque", "park", "jardin", "garden", "giardino", "recreo", "huerto", "prado")) return "\ud83c\udf33";
        if (match(t, "playa", "beach", "plage", "costa", "shore", "caleta", "arena", "ba\u00f1o")) return "\ud83c\udfd6\ufe0f";
        if (match(t, "gasolin", "fuel", "nafta", "repostar", "petrol", "electrolinera")) return "\u26fd";
        if (match(t, "taller", "repair", "garage", "mecanico", "workshop", "neumaticos")) return "\ud83d\udd27";
        if (match(t, "parking", "aparcamiento", "estaciona", "garage", "estacionar")) return "\ud83c\udd7f\ufe0f";
        if (match(t, "aeropuerto", "airport", "aeroport", "vuelo", "flight", "terminal", "pista")) return "\u2708\ufe0f";
        if (match(t, "tren", "train", "estacion", "station", "gare", "metro", "subway", "renfe", "ave", "ferroca")) return "\ud83d\ude86"; 
        if (match(t, "bus", "autobus", "parada", "stop", "coach", "busstation")) return "\ud83d\ude8f";
        if (match(t, "puerto", "port", "harbor", "marina", "muelle", "barco", "ship", "ferry")) return "\u2693";
        if (match(t, "puente", "bridge", "pont", "ponte", "pasarela", "viaducto")) return "\ud83c\udf09";
        if (match(t, "tunel", "tunnel", "socavon")) return "\ud83d\ude87";
        if (match(t, "iglesia", "church", "eglise", "cathedral", "catedral", "templo", "ermita", "parroquia", "convento", "monasterio")) return "\u26ea";
        if (match(t, "castillo", "castle", "ch\u00e2teau", "fort", "alcazar", "palacio", "fortaleza", "muralla", "ruinas")) return "\ud83c\udff0";
        if (match(t, "museo", "museum", "mus\u00e9e", "exposic", "arte", "galeria")) return "\ud83d\uddbc\ufe0f";
        if (match(t, "monumento", "statue", "estatua", "memorial", "torre", "tower", "obelisco")) return "\ud83d\uddff";
        if (match(t, "cementerio", "cemetery", "panteon", "graveyard", "tumba")) return "\u26b0\ufe0f";
        if (match(t, "cruz", "cross", "croix", "calvario", "crucero")) return "\u271d\ufe0f";
        if (match(t, "ayuntamiento", "city hall", "town hall", "mairie", "council", "gobierno")) return "\ud83c\udfdb\ufe0f";
        if (match(t, "plaza", "square", "place", "piazza", "plazoleta", "glorieta", "esplanade", "parterre")) return "\ud83c\udfd9\ufe0f";
        if (match(t, "colegio", "school", "escuela", "universi", "ecole", "instituto", "academia", "biblioteca")) return "\ud83c\udf93";
        if (match(t, "correos", "post", "mail", "buzon", "letter", "courier", "paqueteria")) return "\u2709\ufe0f";
        if (match(t, "hotel", "hostal", "alojamiento", "dormir", "inn", "motel", "pension", "apartamento")) return "\ud83d\udecc";
        if (match(t, "aseo", "toilet", "wc", "ba\u00f1o", "servicio", "restroom")) return "\ud83d\udebb";
        if (match(t, "subida", "ascent", "climb", "mont\u00e9e", "repecho", "pendiente", "cuesta", "rampa")) return "\ud83d\udcc8";
        if (match(t, "bajada", "descent", "downhill", "descente", "declive", "caida")) return "\ud83d\udcc9";
        if (match(t, "carretera", "road", "route", "autovia", "highway", "pista", "asfalto", "avenida")) return "\ud83d\udee3\ufe0f";
        if (match(t, "camino", "path", "trail", "sentiero", "v\u00eda", "calle", "street", "senda", "ca\u00f1ada", "vereda")) return "\ud83d\udc63";
        if (match(t, "rotonda", "roundabout", "girat", "circulo")) return "\ud83d\udd04";
        return "\ud83d\udccd";
    }

    /**
     * True if any keyword appears anywhere in source; with no keywords it returns false.
     */
    private boolean match(String source, String... keywords) {
        for (String key : keywords) {
            if (source.contains(key)) return true;
        }
        return false;
    }

    /**
     * Returns the default locale's language code, e.g. "es" for Spanish.
     */
    @SimpleFunction(description = "Get the device's language code (e.g., 'es', 'en', 'fr')")
    public String Language() {
        return Locale.getDefault().getLanguage();
    }
    @SimpleFunction(description = "Enable 3D buildings (buttons, shortcuts and gesture)")
    public void Enable3DBuildings() {
        ejecutarJS("enable3DBuildings();");
    }

    @SimpleFunction(description = "Disable 3D buildings (buttons, shortcuts and gesture)")
    public void Disable3DBuildings() {
        ejecutarJS("disable3DBuildings();");
    }

    /**
     * The pitch is sent as is; Java does no range check.
     */
    @SimpleFunction(description = "Sets the pitch angle of the camera (0-60)")
    public void SetPitchAngle(int pitch) {
        ejecutarJS("setPitchAngle(" + pitch + ");");
    }

    /**
     * Moves comp's view into the map FrameLayout as an overlay at the top or bottom, then keeps
     * the page's compass, scale and button clear of it. Requires CrearWebView, because margins are
     * computed from myWebView's current size.
     */
    @SimpleFunction(description = "Moves any Kodular component to overlay on the map.")
	public void CreatePanelEmbed(final AndroidViewComponent comp, String position, String align) {
		
		// layout is created in the constructor, so this check only stops a null component.
		if (comp == null || layout == null) return;
		// Position and align are matched case-insensitively; any position other than "BOTTOM" is
		// treated as the top.
		final String pos = (position != null) ? position.toUpperCase() : "TOP";
		final String alineacion = (align != null) ? align.toUpperCase() : "CENTER";

		// Density converts between device pixels and dp; margins are computed in dp and applied in
		// pixels.
		final float density = context.getResources().getDisplayMetrics().density;
		
		// An earlier panel at the same exact position is detached from its parent so the new one
		// replaces it; detach errors are swallowed.
		if (pos.equals("TOP") && topPanel != null) {
			try {
				ViewGroup oldParent = (ViewGroup) topPanel.getView().getParent();
				if (oldParent != null) {
					oldParent.removeView(topPanel.getView());
				}
			} catch (Exception e) {}
		}
		
		if (pos.equals("BOTTOM") && bottomPanel != null) {
			try {
				ViewGroup oldParent = (ViewGroup) bottomPanel.getView().getParent();
				if (oldParent != null) {
					oldParent.removeView(bottomPanel.getView());
				}
			} catch (Exception e) {}
		}

		// All view moves happen in a Runnable posted to layout, so they run on the UI thread after
		// any pending layout.
		final View v = comp.getView();
		
		layout.post(new Runnable() {
			@Override
			public void run() {
				// A view can have one parent only, so it is removed from its place in the host
				// screen before being added to the overlay.
				ViewGroup parentView = (ViewGroup) v.getParent();
				if(parentView != null) parentView.removeView(v);
				
				v.setVisibility(android.view.View.VISIBLE);
				// Measuring with UNSPECIFIED gives the view's natural size, not a size limited by
				// its old parent.
				int specW = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
				int specH = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
				v.measure(specW, specH);

				int pxWidth = v.getMeasuredWidth();
				int pxHeight = v.getMeasuredHeight();
				
				// A view that measures as 0 falls back to 200 by 100 px so the margin arithmetic
				// still gives a usable position.
				if (pxWidth <= 0) pxWidth = 200; 
				if (pxHeight <= 0) pxHeight = 100;
				
				int wDp = Math.round(pxWidth / density);
				int hDp = Math.round(pxHeight / density);
				// If the WebView has not been laid out, its size is 0 and the centered or bottom
				// margins become negative.
				int webHDp = Math.round(myWebView.getHeight() / density);				
				int webWDp = Math.round(myWebView.getWidth() / density);
				int leftMargDp = 10; 

				// Left margin in dp. Example: WebView 360 dp wide and panel 200 dp gives CENTER
				// (360-200)/2 = 80 and RIGHT 360-200-10 = 150; any other alignment keeps 10.
				if (alineacion.equals("CENTER")) {
					leftMargDp = (webWDp - wDp) / 2;				
				} else if (alineacion.equals("RIGHT")) {
					leftMargDp = webWDp - wDp - 10;
				}
				
				int leftMarginPx = Math.round(leftMargDp * density);
				int topMarginPx;
				
				// FrameLayout children are placed by their top margin, so the bottom panel's top
				// margin is the WebView height minus the panel height minus 10 dp.
				if (pos.equals("BOTTOM")) {
					// Example: WebView 600 dp high and panel 50 dp gives 540 dp, which is 1080 px
					// at density 2.
					topMarginPx = Math.round((webHDp - hDp - 10) * density); 
					bottomPanel = comp;
					bottomPanelAlign = alineacion;
				} else {
					// Top panels sit 10 dp from the top; this branch also records the panel and
					// alignment used later by repositionAllPanels.
					topMarginPx = Math.round(10 * density);
					topPanel = comp;
					topPanelAlign = alineacion;
				}

				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, 
					FrameLayout.LayoutParams.WRAP_CONTENT
				);
				// Only left and top margins are set; the view keeps its own wrap-content size.
				params.setMargins(leftMarginPx, topMarginPx, 0, 0);

				layout.addView(v, params);
				
				// When the panel's height changes, e.g. its content grows, the page offsets are
				// recomputed 100 ms later; unchanged or zero heights are ignored.
				v.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
					private int lastHeight = 0;
					@Override
					public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom,
											   int oldLeft, int oldTop, int oldRight, int oldBottom) {
						int newHeight = bottom - top;
						
						if (newHeight != lastHeight && newHeight > 0) {
							lastHeight = newHeight;
							layout.postDelayed(new Runnable() {
								@Override
								public void run() {
									updateCSSElements();
								}
							}, 100);
						}
					}
				});
				
				// Removes the listener from an earlier call before registering its replacement, so
				// repeated embeds do not stack listeners.
				layout.getViewTreeObserver().removeOnGlobalLayoutListener(panelLayoutListener);
				panelLayoutListener = new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// Runs on every layout pass once layout has a size, keeping the page
							// offsets in step with the panels.
							if (layout.getWidth() > 0 && layout.getHeight() > 0) {
								updateCSSElements();
							}
						}
					};
				layout.getViewTreeObserver().addOnGlobalLayoutListener(panelLayoutListener);
				
				// Applies the offsets at once, without waiting for the next layout pass.
				updateCSSElements();
			}
		});
	}

	/**
	 * Position matching is as in CreatePanelEmbed: "TOP" selects the top panel and anything else
	 * the bottom one. It does nothing if that panel was never embedded.
	 */
	@SimpleFunction(description = "Shows or hides a Quick Panel.")
	public void SetPanelEmbedVisibility(String position, final boolean visible) {
		final AndroidViewComponent targetPanel;
		String pos = (position != null) ? position.toUpperCase() : "TOP";
		
		if (pos.equals("TOP")) {
			targetPanel = topPanel;
		} else {
			targetPanel = bottomPanel;
		}
		
		if (targetPanel == null) return;
		
		form.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Hides with INVISIBLE, which recalculatePositions checks to restore the default
				// offsets; the view keeps its place in the layout.
				targetPanel.getView().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
				// Page offsets are recomputed 200 ms after the visibility change.
				layout.postDelayed(new Runnable() {
					@Override
					public void run() {
						updateCSSElements();
					}
				}, 200);
			}
		});
	}
    
    // Actualizar elementos CSS basado en estado de AMBOS paneles
	private void updateCSSElements() {
        // On the first call, the page's own offsets are read once and cached; later calls go
        // straight to recalculatePositions. Needs myWebView and runs evaluateJavascript directly,
        // so it must run on the UI thread, as all its callers here do.
        if (defaultCompassY == -1) {
            // Preguntamos a JS por las posiciones actuales
            myWebView.evaluateJavascript(
                "(function() {" +
                "var c = document.getElementById('ui-compass');" +
                "var s = document.getElementById('ui-escala');" +
                "var b = document.getElementById('btnGps');" +
                "var cy = c ? (parseInt(c.style.top) || 10) : 10;" +
                "var sb = s ? (parseInt(s.style.bottom) || 10) : 10;" +
                "var bb = b ? (parseInt(b.style.bottom) || 40) : 40;" +
                "return cy + ',' + sb + ',' + bb;" +
                "})()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (value != null) {
                            try {
                                // The result comes JSON-encoded, e.g. "\"10,10,40\"", so quotes
                                // are stripped before splitting. Only inline style values are
                                // read; a missing element or empty style gives 10, 10 and 40.
                                String clean = value.replace("\"", "");
                                String[] parts = clean.split(",");
                                // A page that has not loaded yet returns "null", which splits into
                                // one part; the defaults stay -1 and the read is tried again on
                                // the next call.
                                if (parts.length >= 3) {
                                    defaultCompassY = Integer.parseInt(parts[0]);
                                    defaultScaleY = Integer.parseInt(parts[1]);
                                    defaultButtonY = Integer.parseInt(parts[2]);
                                }
                            } catch (Exception e) {
                                // Any parse error fixes the defaults at 10, 10 and 40, so no later
                                // read is tried.
                                defaultCompassY = 10;
                                defaultScaleY = 10;
                                defaultButtonY = 40;
                            }
                        }
                        // Runs even when the defaults were not read; recalculatePositions then
                        // uses 10, 10 and 40 for that pass.
                        recalculatePositions();
                    }
                }
            );
        } else {
            recalculatePositions();
        }
    }

    // Calcula y aplica las posiciones de brújula, escala y botón
    private void recalculatePositions() {
        // Positions computed here are CSS pixel values for the page; panel heights are converted
        // from device pixels to dp first.
        final float density = context.getResources().getDisplayMetrics().density;

        // Posiciones por defecto
        int compassY = (defaultCompassY != -1) ? defaultCompassY : 10;
        // Fallbacks apply while a default is still -1.
        int scaleBottom = (defaultScaleY != -1) ? defaultScaleY : 10;
        int buttonBottom = (defaultButtonY != -1) ? defaultButtonY : 40;

        // Panel SUPERIOR
        if (topPanel != null && topPanel.getView().getVisibility() == android.view.View.VISIBLE) {
            topPanel.getView().measure(
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            );
            int hPx = topPanel.getView().getMeasuredHeight();
            int hDp = Math.round(hPx / density);
            
            // Compass top is 10 below the top panel's bottom edge. Example: a 48 dp panel gives 10
            // + 48 + 10 = 68.
            compassY = 10 + hDp + 10;

        } else if (topPanel != null && topPanel.getView().getVisibility() == android.view.View.INVISIBLE) {
            // An INVISIBLE or absent top panel gives the default compass position; GONE falls
            // through to the same starting value.
            compassY = (defaultCompassY != -1) ? defaultCompassY : 10;
        }

        // Panel INFERIOR
        if (bottomPanel != null && bottomPanel.getView().getVisibility() == android.view.View.VISIBLE) {
            bottomPanel.getView().measure(
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            );
            int hPx = bottomPanel.getView().getMeasuredHeight();
            int hDp = Math.round(hPx / density);

            // Scale sits 40 above the page bottom plus the panel height, and the button 30 above
            // that. Example: a 50 dp panel gives scale 90 and button 120.
            scaleBottom = 40 + hDp;
            buttonBottom = scaleBottom + 30;

        } else if (bottomPanel != null && bottomPanel.getView().getVisibility() == android.view.View.INVISIBLE) {
            scaleBottom = (defaultScaleY != -1) ? defaultScaleY : 10;
            buttonBottom = (defaultButtonY != -1) ? defaultButtonY : 40;
        }
        
        // APLICAR
        SetCSSElementY("Compass", compassY);
        // The compass is anchored by its top, and the scale and button by their bottom, so each
        // moves away from the panel nearest to it.
        setCSSElementBottom("Scale", scaleBottom);
        setCSSElementBottom("Button", buttonBottom);
    }
    // === REPOSICIONAR AMBOS PANELES AL CAMBIAR TAMAÑO ===
	private void repositionAllPanels() {
		// Recomputes panel margins after the map container is resized, using the same formulas as
		// CreatePanelEmbed and the stored alignments.
		float densidad = context.getResources().getDisplayMetrics().density;
		
		// Only VISIBLE panels are moved; hidden ones keep their old margins until shown and laid
		// out again.
		if (topPanel != null && topPanel.getView().getVisibility() == android.view.View.VISIBLE) {
			topPanel.getView().measure(
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
			);
			int anchoPx = topPanel.getView().getMeasuredWidth();
			// Unlike the bottom panel, the top panel needs no height fallback, because its top
			// margin is fixed.
			if (anchoPx <= 0) anchoPx = 200;
			
			int anchoDp = Math.round(anchoPx / densidad);
			int anchoEspacioDp = Math.round(myWebView.getWidth() / densidad);
			
			int leftMargDp = 10;
			// Example: 400 dp of WebView width and a 200 dp panel give CENTER 100 and RIGHT 190;
			// anything else keeps 10.
			if (topPanelAlign.equals("CENTER")) {
				leftMargDp = (anchoEspacioDp - anchoDp) / 2;
			} else if (topPanelAlign.equals("RIGHT")) {
				leftMargDp = anchoEspacioDp - anchoDp - 10;
			}
			
			final int leftMarginPx = Math.round(leftMargDp * densidad);
			final int topMarginPx = Math.round(10 * densidad); // Top margin fijo para superior
			
			// Layout params are applied on the UI thread; the margins are final copies taken from
			// the measurements above.
			form.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, 
						FrameLayout.LayoutParams.WRAP_CONTENT
					);
					newParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
					topPanel.getView().setLayoutParams(newParams);
					topPanel.getView().requestLayout();
				}
			});
		}
		
		if (bottomPanel != null && bottomPanel.getView().getVisibility() == android.view.View.VISIBLE) {
			bottomPanel.getView().measure(
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
			);
			int anchoPx = bottomPanel.getView().getMeasuredWidth();
			int altoPx = bottomPanel.getView().getMeasuredHeight();
			if (anchoPx <= 0) anchoPx = 200;
			if (altoPx <= 0) altoPx = 100;
			
			int anchoDp = Math.round(anchoPx / densidad);
			int altoDp = Math.round(altoPx / densidad);
			int anchoEspacioDp = Math.round(myWebView.getWidth() / densidad);
			int altoEspacioDp = Math.round(myWebView.getHeight() / densidad);
			
			int leftMargDp = 10;
			if (bottomPanelAlign.equals("CENTER")) {
				leftMargDp = (anchoEspacioDp - anchoDp) / 2;			
			} else if (bottomPanelAlign.equals("RIGHT")) {
				leftMargDp = anchoEspacioDp - anchoDp - 10;
			}
			
			final int leftMarginPx = Math.round(leftMargDp * densidad);
			// Same bottom formula as CreatePanelEmbed, based on the WebView's new height.
			final int topMarginPx = Math.round((altoEspacioDp - altoDp - 10) * densidad); // Bottom
			
			form.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, 
						FrameLayout.LayoutParams.WRAP_CONTENT
					);
					newParams.setMargins(leftMarginPx, topMarginPx, 0, 0);
					bottomPanel.getView().setLayoutParams(newParams);
					bottomPanel.getView().requestLayout();
				}
			});
		}
		
		// Page offsets are updated along with the panels, so the compass, scale and button follow
		// a resize.
		updateCSSElements();
	}

	/**
	 * Sets an element's top offset in CSS pixels and clears bottom to auto, so only one edge
	 * anchors it. Names are case-insensitive, in English or Spanish; unknown or null names do
	 * nothing. Needs myWebView and calls evaluateJavascript directly.
	 */
	@SimpleFunction(description = "Set top for the compass, scale, or button.")
	public void SetCSSElementY(String elementName,final int newY) {
		String id = "";
		if (elementName != null) {
			String el = elementName.toLowerCase();
			if (el.equals("compass") || el.equals("brujula")) { 
				id = "ui-compass";
			} else if (el.equals("scale") || el.equals("escala")) { 
				id = "ui-escala";
			} else if (el.equals("button") || el.equals("boton") || el.equals("gps")) {
				 id = "btnGps";
			}
		}
		// An unmatched name leaves id empty, and no script is run.
		if (id.isEmpty()) return;
		// The script checks that the element exists, so a page without it changes nothing.
		String js = "var el = document.getElementById('" + id + "');" +
						"if(el) { el.style.top = '" + newY + "px'; el.style.bottom = 'auto'; }";
		myWebView.evaluateJavascript(js, null);
	}
	
	// Método que usa siempre bottom (no top)
	private void setCSSElementBottom(String elementName, final int newBottom) {
		// Same name mapping as SetCSSElementY, but anchors by bottom and sets top to auto.
		String id = "";
		if (elementName != null) {
			String el = elementName.toLowerCase();
			if (el.equals("compass") || el.equals("brujula")) { 
				id = "ui-compass";
			} else if (el.equals("scale") || el.equals("escala")) { 
				id = "ui-escala";
			} else if (el.equals("button") || el.equals("boton") || el.equals("gps")) {
				 id = "btnGps";
			}
		}
		if (id.isEmpty()) return;
		String js = "var el = document.getElementById('" + id + "');" +
						"if(el) { el.style.bottom = '" + newBottom + "px'; el.style.top = 'auto'; }";
		myWebView.evaluateJavascript(js, null);
	}

	/**
	 * Replaces the component's background with a rounded solid shape. radiusPx is in device
	 * pixels, not dp. Errors such as an unreadable color are caught and printed, and the view is
	 * left as it was at the point of failure.
	 */
	@SimpleFunction(description = "Rounds the corners of a Kodular component")
	public void SetRoundedCorners(final AndroidViewComponent component, final int radiusPx, final String colorHex) {
		if (component == null) return;
		final View v = component.getView();

		form.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Buttons and text boxes are detected by class name or type, as component view
					// classes may only contain these words in their names.
					String className = v.getClass().getSimpleName();				
					boolean esBoton = className.contains("Button") || (v instanceof android.widget.Button);
					boolean esTextBox = className.contains("TextEdit") || className.contains("EditText") || (v instanceof android.widget.EditText);
					
					// Color order: parsed colorHex, then the view's current solid background
					// color, then white. Color.parseColor accepts forms such as "#RRGGBB" and
					// "#AARRGGBB" and throws IllegalArgumentException for others.
					int finalColor = Color.WHITE;
					if (colorHex != null && !colorHex.isEmpty()) {
						finalColor = Color.parseColor(colorHex);
					} else {
						android.graphics.drawable.Drawable bgOriginal = v.getBackground();
						if (bgOriginal instanceof android.graphics.drawable.ColorDrawable) {
							finalColor = ((android.graphics.drawable.ColorDrawable) bgOriginal).getColor();
						}
					}

					// For buttons and text boxes, elevation is set to 0 and an explicit rounded
					// outline with the same radius is used for clipping, so the view is clipped to
					// the rounded shape.
					if (esBoton || esTextBox) {
						v.setElevation(0);
						
						android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
						shape.setColor(finalColor);
						shape.setCornerRadius(radiusPx);

						v.setBackground(shape);
						v.setOutlineProvider(new android.view.ViewOutlineProvider() {
							@Override
							public void getOutline(android.view.View view, android.graphics.Outline outline) {
								outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
							}
						});						
						v.setClipToOutline(true);
						
					} else {
						// Padding is read before setBackground and reapplied after it, so the
						// content inset stays as it was.
						int paddingL = v.getPaddingLeft();
						int paddingT = v.getPaddingTop();
						int paddingR = v.getPaddingRight();
						int paddingB = v.getPaddingBottom();

						android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
						shape.setColor(finalColor);
						shape.setCornerRadius(radiusPx);

						v.setBackground(shape);
						v.setPadding(paddingL, paddingT, paddingR, paddingB);
						// With the default outline provider, the outline follows the background,
						// so this clips to the new rounded shape.
						v.setClipToOutline(true);
					}
					
					v.invalidate();
					v.requestLayout();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Raised by the click listener that SetContainerClickable installs, passing the clicked
	 * component.
	 */
	@SimpleEvent(description = "Launches when the user clicks on a container created by Kodular for better detection.")
	public void ClickContainer(AndroidViewComponent canvas) {
		EventDispatcher.dispatchEvent(this, "ClickContainer", canvas);
	}

	/**
	 * Turning clicks on replaces any existing click listener on the view; turning them off removes
	 * the listener and leaves focusability unchanged.
	 */
	@SimpleFunction(description = "Activates or deactivates click for a Kodular container.")
	public void SetContainerClickable(final AndroidViewComponent comp, final boolean activar) {
		if (comp == null) return;

		final android.view.View v = comp.getView();
		
		form.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activar) {
					v.setClickable(true);
					v.setFocusable(true);
					v.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(android.view.View view) {
							ClickContainer(comp);
						}
					});
				} else {
					v.setClickable(false);
					v.setOnClickListener(null);
				}
			}
		});
	}
		
	/**
	 * Bridge exposed to the page as "App". The page calls notificar with one message string that
	 * Result parses.
	 */
	public class AppInterface {
		@JavascriptInterface
		public void notificar(final String mensaje) {
			// JavaScript interface methods run on a WebView background thread, so the message is
			// moved to the UI thread before Result raises any event.
			form.runOnUiThread(new Runnable() {
				public void run() {
					Result(mensaje);
				}
			});
		}
	}
}
