/*
 * An App Inventor non-visible component that fetches a route from a Valhalla routing endpoint and
 * then guides the user along it from GPS fixes. RequestNavigation sends the request on a
 * background thread, decodes the route shape and turns each maneuver into a '#'-joined step string
 * in marcasnavi, then raises OnRouteCalculated or OnRouteError on the main thread. StartNavigation
 * resets progress and announces the first step. Navigation is then fed each fix and advances
 * indice when the user comes within a transport-dependent distance of the current step's point;
 * IsOffRoute reads the distance Navigation stored to count readings where the user moves away.
 * Display values are written to the "routes" shared preferences and read back by the simple
 * functions, and instructions are spoken with audio focus or shown as a toast when muted.
 */
package es.lorbemex.maps;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Notifier;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteProvider extends AndroidNonvisibleComponent  {	
   
    /**
     * One string per maneuver in the form "lengthMeters#timeSeconds#instruction#lat,lon", for
     * example "250.0#30.0#Turn right onto Main Street.#40.41,-3.7". Every reader splits on '#' and
     * indexes the parts by position.
     */
    ArrayList<String> marcasnavi = new ArrayList<String>();
	/**
	 * Position of the step being approached. It runs from 0 up to marcasnavi.size(); once it
	 * equals the size, Navigation and IsOffRoute do nothing until StartNavigation sets it back to
	 * 0.
	 */
	int indice = 0;
    /**
     * Previous GPS fix. A value of 0 means no fix yet, so the first Navigation call after
     * StartNavigation adds no distance.
     */
    double Lat = 0;
    double Lon = 0;	
    /**
     * Sum of the straight-line distances between successive fixes, in meters, used for the running
     * remaining-km figure.
     */
    double distancia = 0;
    /**
     * Lengths and times of the steps already passed. They are subtracted from the route totals
     * each time a step is reached.
     */
    double distanciaCompletada = 0;
    double distanciaenmetros = 0;
    float duracionCompletada = 0;
    /**
     * Route totals as text, in meters and seconds, set on the main thread after a successful
     * request. While they are "0", KmNavigation gives 0.0 and TimeNavigation gives the current
     * time.
     */
    String distanavi = "0";
    String duranavi = "0";
    String latpaso = ""; //variable dummy
    String lonpaso = ""; //variable dummy
	/**
	 * Distance in meters at which the current step counts as reached. Navigation picks it on each
	 * call from the transport and the step length.
	 */
	int aviso = 0;
    /**
     * Whether the early 500 m warning has been given for the current step. It is cleared when the
     * step is passed.
     */
    boolean avisolargo = false;
	private boolean primerAnuncioDado = false;
	
	//  Variables para IsOffRoute con métricas estables
	private int contadorAlejamiento = 0;
	private double latPuntoDestino = 0;
	private double lonPuntoDestino = 0;
	private double distanciaMinimaRegistrada = 999999; // Distancia mínima histórica al punto
	private double ultimaLatGps = 0, ultimaLonGps = 0;  // Última posición GPS (NO recalcular)
	private double ultimaDistanciaAlPunto = -1;         // Distancia al punto en última verificación
	private double ultimaDistanciaGps = 0;              // Distancia al paso en la última llamada a IsOffRoute
	
	private Context context;
	private Activity thisActivity;
	private AudioManager audioManager;
	private AudioManager.OnAudioFocusChangeListener foco = cambio -> { }; // focus asked for before speaking
    private TextToSpeech habla;
	private boolean muted = false;
	private Notifier notifier;
	private android.os.Handler mainHandler; // Para dispatchEvent desde hilo de fondo

	public RouteProvider(ComponentContainer container) {
		super(container.$form());
        context = container.$context();
		thisActivity = container.$context();
        // Bound to the main looper so that the background route request can post the progress
        // dialog, field updates and events to the UI thread.
        mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The engine starts asynchronously. Its language is set to the device locale only once the
        // callback reports a status other than ERROR.
        habla = new TextToSpeech(context, status -> {
            if (status != TextToSpeech.ERROR) {
                habla.setLanguage(java.util.Locale.getDefault());
            }
        });
        // The audio focus taken for each instruction is given back once it has been spoken.
        habla.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                audioManager.abandonAudioFocus(foco);
            }

            @Override
            public void onError(String utteranceId) {
                audioManager.abandonAudioFocus(foco);
            }
        });
		notifier = new Notifier(container);
	}

    /**
     * Kept in the "routes" preferences, default "driving-car". RequestNavigation maps it to a
     * Valhalla costing by substring, while Navigation compares its own tranpor argument exactly.
     */
    @SimpleProperty
    public String Transportation(){
        return GetValue("transporte", "driving-car");
    }
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "driving-car")
    @SimpleProperty
    public void Transportation(String transportes){
        StoreValue("transporte",transportes);
    }
    @SimpleProperty
    public String RouteUrl(){
        // The endpoint receives a JSON POST built in RequestNavigation and must answer with a body
        // that contains a "trip" object.
        return GetValue("urlruta", "https://valhalla1.openstreetmap.de/route");
    }
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "https://valhalla1.openstreetmap.de/route")
    @SimpleProperty
    public void RouteUrl(String url){
        StoreValue("urlruta",url);
    }
    @SimpleFunction(description = "Devuelve la distancia que resta hasta la ultima etapa en kilómetros")
    public String KmRemaining(){
        // This and the getters below return what Navigation and StartNavigation last stored in the
        // "routes" preferences, so the figures remain until they are overwritten.
        return GetValue("kmrema","0");
    }
    @SimpleFunction(description = "Devuelve la velocidad en km/h ")
    public String SpeedRoute(){
        return GetValue("velo","0");
    }
    @SimpleFunction(description = "devuelve la información siguiendo la ruta, tipo Sigue durante x Kms,\n" +
            "ó sigue hasta incorporarse en ...")
    public String InsRoute(){
        return GetValue("siga", "");
    }
	@SimpleFunction(description = "Devuelve la hora aproximada de llegada")
    public String TimeRemaining(){
        return GetValue("llega", "00:00");
    }
    @SimpleFunction(description = "Icono en forma de texto que representa la dirección del siguiente paso")
    public String IconDirection(){
        return GetValue("iconotexto", "\u2b06\ufe0f\ufe0f");
    }

    @SimpleFunction(description = "Devuelve el siguiente punto donde girar")
    public String NextPoint(){
        return GetValue("nextpoint","");
    }

    @SimpleFunction(description = "Devuelve la distancia total que debe navegar en kilómetros")
    public String KmNavigation(){

        // distanavi is in meters. Dividing by 1000 and rounding through Distance gives km with
        // three decimals: 12345.6 m gives 12.346.
        float dis = Float.parseFloat(distanavi);
        return String.valueOf(Distance(dis/1000));

    }

    @SimpleFunction(description = "Devuelve el tiempo total que tardará en realizar la navegación")
    public String TimeNavigation(){

        // duranavi is in seconds, so 5400 gives the clock time 90 minutes from now.
        float dur = Float.parseFloat(duranavi);
        return horallegada(dur);

    }

    private float Distance(double km){

        // Rounds to three decimals: 12.3456 km becomes round(12345.6) = 12346, then 12346 / 1000 =
        // 12.346.
        return Math.round(km * 1000.0) / 1000.0F;
    }
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty
    public void Mute(boolean activo){
        // Writes both the preference and the field. Navigation and StartNavigation decide between
        // speech and toast through the getter, which reads the preference.
        context.getSharedPreferences("routes", Context.MODE_PRIVATE).edit().putBoolean("muteVoice2", activo).apply();
		muted = activo;
    }
    @SimpleProperty
    public boolean Mute(){
        return context.getSharedPreferences("routes", Context.MODE_PRIVATE).getBoolean("muteVoice2",false);
    }
	
    /**
     * Turns a duration in seconds into an arrival time. It returns "HH:mm" when arrival falls on
     * today's date and "dd/MM/yyyy HH:mm" otherwise: at 10:00, 600 s gives "10:10", and at 23:30,
     * 3600 s gives the next day's date with 00:30.
     */
    private String horallegada(float duracion){
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date now = new Date();
        long tiempo_actual = now.getTime();
		// Seconds become milliseconds; any fraction below one millisecond is dropped by the cast.
		long duracionEnMilis = (long)(duracion * 1000);
        Date llegada = new Date(tiempo_actual + duracionEnMilis);
        String esperado = formato.format(llegada);
        String hora_actual = formato.format(now);
        String[] parts = hora_actual.split(" ");
        String lafecha = parts[0];
        String[] partes = esperado.split(" ");
        String fecha = partes[0];
        String horas = partes[1];
        if (lafecha.equals(fecha)){
            return horas;
        }else{
            return esperado;
        }
    }
	
    /**
     * RequestNavigation raises this on the main thread. totalDistance is in km and totalTime is an
     * arrival clock time, both from KmNavigation and TimeNavigation, and polyline is a
     * "[[lat,lon],...]" string.
     */
    @SimpleEvent
    public void OnRouteCalculated(String totalDistance, String totalTime, List points,
                            String polyline, double startLatitude, double startLongitude,
                            double endLatitude, double endLongitude) {
        EventDispatcher.dispatchEvent(this, "OnRouteCalculated", totalDistance, totalTime,
                points, polyline, startLatitude, startLongitude, endLatitude, endLongitude);
    }

    @SimpleEvent
    public void OnRouteError(String message) {
        EventDispatcher.dispatchEvent(this, "OnRouteError", message);
    }

    @SimpleEvent(description = "Evento que se activa cuando la navegación ha finalizado")
    public void NavigationCompleted() {
        EventDispatcher.dispatchEvent(this, "NavigationCompleted");
    }

    /**
     * Returns at once; the outcome arrives only through OnRouteCalculated or OnRouteError.
     */
    @SimpleFunction(description = "Calcula la ruta utilizando el servicio de Valhalla con OpenStreetMaps")
    public void RequestNavigation(final double inilat, final double inilon, final double endlat, final double endlon) {
        // These are read on the calling thread before the background task starts, so the request
        // uses the settings in force at call time.
        final String transport = Transportation();
        final String routeUrl = RouteUrl();
        final String language = java.util.Locale.getDefault().getLanguage();
        // La petición HTTP se ejecuta en segundo plano (AsynchUtil); el diálogo de
        // progreso y los eventos (OnRouteCalculated / OnRouteError) se lanzan en el
        // hilo principal mediante mainHandler.
        com.google.appinventor.components.runtime.util.AsynchUtil.runAsynchronously(() -> {
            try {
                // Posted before anything else, so the main looper shows the dialog before running
                // any dismissal that this thread posts later.
                mainHandler.post(() -> {
                    String[] mensajes = lengua().split("#");
                    notifier.ShowProgressDialog(mensajes[0], "Route");
                });

                // The costing comes from the transport name: "foot-walking" gives pedestrian,
                // "cycling-regular" gives bicycle, and "driving-car" or any other value gives
                // auto.
                String costing = "auto";
                if (transport.contains("foot")) costing = "pedestrian";
                else if (transport.contains("cycl")) costing = "bicycle";

                // Payload Valhalla
                String jsonRequest = "{" +
                    "\"locations\":[{\"lat\":" + inilat + ",\"lon\":" + inilon + "},{\"lat\":" + endlat + ",\"lon\":" + endlon + "}]," +
                    "\"costing\":\"" + costing + "\"," +
                    "\"units\":\"kilometers\"," +
                    "\"language\":\"" + language + "\"" +
                    "}";

                String response = "";
                boolean encontrado = false;

                // 3 reintentos con espera (1s, 2s) si la respuesta no trae "trip"
                for (int reintento = 0; reintento < 3; reintento++) {
                    // httpPost throws on HTTP 400 or above, which leaves the loop and goes
                    // straight to the catch block. Only a body returned with a lower status that
                    // lacks "trip" is tried again.
                    response = httpPost(routeUrl, jsonRequest);
                    if (response.contains("trip")) {
                        encontrado = true;
                        break;
                    }
                    if (reintento < 2) {
                        // The wait comes only between attempts, so three failures add about 3 s of
                        // waiting on top of the requests.
                        Thread.sleep(1000 * (reintento + 1)); // 1s, 2s
                    }
                }

                // The new steps are built in pasos and take marcasnavi's place all at once on the
                // main thread, where Navigation reads them. A request that fails after all retries
                // leaves marcasnavi empty; one that fails while parsing keeps the old steps.
                final ArrayList<String> pasos = new ArrayList<String>();

                if (!encontrado) {
                    final String errorResp = response;
                    mainHandler.post(() -> {
                        marcasnavi = pasos;
                        notifier.DismissProgressDialog();
                        // The server body is cut to its first 300 characters to keep the message
                        // short.
                        OnRouteError("Valhalla error tras reintentos: " + (errorResp.length() > 300 ? errorResp.substring(0, 300) : errorResp));
                    });
                    return;
                }

                JSONObject jsonResponse = new JSONObject(response);
                JSONObject trip = jsonResponse.getJSONObject("trip");
                JSONObject summary = trip.getJSONObject("summary");

                // Valhalla devuelve distancia en km (convertir a mt) y tiempo en segundos
                double totalLength = summary.getDouble("length") * 1000;
                double totalTime = summary.getDouble("time");

                JSONArray legs = trip.getJSONArray("legs");
                // Only the first leg's shape is decoded; the request sends two locations, which
                // gives a single leg.
                JSONObject leg = legs.getJSONObject(0);
                String shape = leg.getString("shape");

                // List positions match the shape indices that each maneuver's begin_shape_index
                // refers to.
                List<double[]> decodedPoints = decodePolyline(shape);

                // Produces text such as [[40.1,-3.2],[40.2,-3.3]] for the polyline argument of the
                // event.
                StringBuilder coordsBuilder = new StringBuilder("[");
                for (int i = 0; i < decodedPoints.size(); i++) {
                    double[] point = decodedPoints.get(i);
                    coordsBuilder.append("[").append(point[0]).append(",").append(point[1]).append("]");
                    if (i < decodedPoints.size() - 1) coordsBuilder.append(",");
                }
                coordsBuilder.append("]");

                for (int i = 0; i < legs.length(); i++) {
                    JSONObject currentLeg = legs.getJSONObject(i);
                    JSONArray maneuvers = currentLeg.getJSONArray("maneuvers");

                    for (int j = 0; j < maneuvers.length(); j++) {
                        JSONObject maneuver = maneuvers.getJSONObject(j);

                        // The point where the maneuver begins becomes the step's target. A missing
                        // key throws a JSONException, which the catch block reports as an error.
                        int beginShapeIndex = maneuver.getInt("begin_shape_index");
                        double latmanio = decodedPoints.get(beginShapeIndex)[0];
                        double lonmanio = decodedPoints.get(beginShapeIndex)[1];

                        String instruction = maneuver.optString("instruction", "Continue");

                        String marca = latmanio + "," + lonmanio;
                        // The maneuver length is in km and becomes meters here, so 0.25 km with 30
                        // s gives "250.0#30.0#...". Each part must stay free of '#' for later
                        // splits to line up.
                        String pasonavi = maneuver.getDouble("length") * 1000 + "#" + maneuver.getDouble("time") + "#" + instruction + "#" + marca;
                        pasos.add(pasonavi);
                    }
                }

                // The first and last entries of trip.locations give the start and end coordinates
                // passed to the event.
                JSONObject startLocation = trip.getJSONArray("locations").getJSONObject(0);
                JSONObject endLocation = trip.getJSONArray("locations").getJSONObject(trip.getJSONArray("locations").length() - 1);
                double latIni = startLocation.getDouble("lat");
                double lonIni = startLocation.getDouble("lon");
                double latFin = endLocation.getDouble("lat");
                double lonFin = endLocation.getDouble("lon");
                latpaso = String.valueOf(latIni);
                lonpaso = String.valueOf(lonIni);

                final String coordsFinal = coordsBuilder.toString();
                // The steps and totals that Navigation, KmNavigation, TimeNavigation and Points read
                // are set here, on the main thread, before the event.
                mainHandler.post(() -> {
                    marcasnavi = pasos;
                    distanavi = String.valueOf(totalLength);
                    duranavi = String.valueOf(totalTime);
                    notifier.DismissProgressDialog();
                    // Points reads marcasnavi, and the two figure getters read distanavi and
                    // duranavi, all assigned just above in this same task, so they see the new
                    // route.
                    OnRouteCalculated(KmNavigation(), TimeNavigation(), Points(), coordsFinal, latIni, lonIni, latFin, lonFin);
                });

            } catch (Exception e) {
                // Catches JSON parse errors, HTTP errors from httpPost and an interrupted sleep,
                // and turns each into OnRouteError with the exception message.
                mainHandler.post(() -> {
                    notifier.DismissProgressDialog();
                    OnRouteError("ERROR: " + e.getMessage());
                });
            }
        });
    }

    @SimpleFunction(description = "Reinicia y pone en cero los valores para una nueva navegación")
    public void StartNavigation(){
        Lat = 0;
        Lon = 0;
        distancia = 0;
        duracionCompletada = 0;
        distanciaCompletada = 0;
        contadorAlejamiento = 0; //  Reiniciar contador de alejamiento
		ultimaDistanciaGps = 0;
		distanciaMinimaRegistrada = 999999;
		ultimaLatGps = 0;
		ultimaLonGps = 0;
		latPuntoDestino = 0;
		lonPuntoDestino = 0;
        indice = 0;
        avisolargo = false;
		primerAnuncioDado = false;
		
		// With no route loaded, only the counters are reset and nothing is announced.
		if(marcasnavi != null && marcasnavi.size() > 0){
            String instrucciones = marcasnavi.get(0);
		    String[] partes = instrucciones.split("#");
            String[] par = lengua().split("#");

            Float distancfinal  = Float.parseFloat(partes[0]);
		    StoreValue("nextpoint",partes[2]);
		    StoreValue("iconotexto",determinarIconoTexto(partes[2]));
            // A step length of "250.4" gives "Siga durante 250 metros" in Spanish, from positions
            // 7 and 5 of the phrase table.
            StoreValue("siga", par[7] + " " + String.valueOf(Math.round(distancfinal)) + " " + par[5]);
            // Uses the full route duration, since no part of the route has been covered yet.
            StoreValue("llega", horallegada(Float.parseFloat(duranavi)));
            if(!Mute())
			   hablarConFoco(partes[2]);
			else
			   CustomToast(partes[2]);
			
			primerAnuncioDado = true;
		}
    }

    @SimpleFunction(description = "Procesa mediante GPS el avance de la ruta")
	public void Navigation(double latitude, double longitude, double speed, String tranpor) {		

        if(marcasnavi != null && marcasnavi.size() != 0){

			if(indice < marcasnavi.size()){

				boolean muteando = Mute();

				// Stored in km/h under "velo" for SpeedRoute.
				String velocidad = String.valueOf(Speed(speed));

				float distanciatotal = Float.parseFloat(distanavi);                  
				float duraciontotal = Float.parseFloat(duranavi);      
			
				String[] par = lengua().split("#");
				StoreValue("velo",velocidad);

				double distanciaRecorrida  = 0;
				if(Lat != 0){
					distanciaRecorrida = Distances(latitude,longitude,Lat,Lon);

					distancia = distancia + distanciaRecorrida;
					// Subtracts the travelled distance and a further 50 m: with a 5000 m total and
					// 1200 m covered, (5000 - 1200 - 50) / 1000 gives 3.75.
					String restoKm = String.valueOf(Distance(((distanciatotal-distancia)-50)/1000));
					// On the last step, "kmrema" comes instead from the direct distance to the
					// destination in the final branch.
					if(indice < marcasnavi.size() - 1) StoreValue("kmrema", restoKm);

				}

				Lat = latitude;
				Lon = longitude;
				
				// While a next step exists, the current step's coordinates are the target. siguiente,
				// the following step, is parsed but only its instruction and length are read.
				if(indice < (marcasnavi.size()-1)){

					String instrucciones = marcasnavi.get(indice);
					String[] partes = instrucciones.split("#");
					String[] siguiente = marcasnavi.get(indice+1).split("#");

					String paso = partes[2];
					StoreValue("nextpoint",paso);
					StoreValue("iconotexto",determinarIconoTexto(paso));

					// partes[3] holds "lat,lon", the maneuver's start point and the target for
					// this step.
					String[] auxili = partes[3].split(",");

					latPuntoDestino = Double.parseDouble(auxili[0]);
					lonPuntoDestino = Double.parseDouble(auxili[1]);

					String proximo_paso = siguiente[2];
					float distpaso = Float.parseFloat(partes[0]);

					Float prox = Float.parseFloat(siguiente[0]);						

					// Stored under "dismetros" so that IsOffRoute can reuse this distance for the
					// same fix.
					distanciaenmetros = Distances(latitude,longitude,latPuntoDestino,lonPuntoDestino);
					StoreValue("dismetros",String.valueOf(distanciaenmetros));

					
					// Above 1000 m the value is shown in km, so 1534 m gives "1.534 Kilómetros";
					// otherwise it is whole meters, so 640.6 m gives "641 metros".
					String siga = distanciaenmetros > 1000 ? String.valueOf(Distance((distanciaenmetros)/1000)) + " " + par[8] : String.valueOf(Math.round(distanciaenmetros)) + " " + par[5];

					StoreValue("siga", siga);

					if(tranpor.equals("foot-walking")){
						// Walking: the step counts as reached within 20 m when its stored length
						// is 20 m or more, otherwise within 10 m. Cycling below uses 40 m and 20
						// m.
						aviso = distpaso >= 20 ? 20 : 10;
					}
					if(tranpor.equals("cycling-regular")){
						aviso = distpaso >= 40 ? 40 : 20;
					}
					if(tranpor.equals("driving-car")){						
						// Driving thresholds scale with the step length: a 300 m step gets 100 m
						// and an 800 m step gets 200 m.
						if(distpaso <= 40){
							aviso = 20;
						}else if(distpaso <=100){
							aviso = 40;
						}else if(distpaso <=500){
							aviso = 100;
						}else{
							aviso = 200;
							
							// For long steps, a single warning "en 500 metros <instruction>" is
							// given when the user is 400 to 550 m from the point; avisolargo keeps
							// it from repeating.
							if(avisolargo == false && distanciaenmetros > 400 && distanciaenmetros < 550){
							 String avisar = par[6] + " " + String.valueOf(500) + " " + par[5] + " " + paso;
							 if(muteando == false)
								hablarConFoco(avisar);
							 else
								CustomToast(avisar);
							 avisolargo = true;
							}
	
						}
					}

					// Reaching the point completes the current step: its time and length move into
					// the completed totals and the announcement is made.
					if(distanciaenmetros < aviso){

						float duracio = Float.parseFloat(partes[1]);
						duracionCompletada = duracionCompletada + duracio;

						distpaso = Float.parseFloat(partes[0]);
						distanciaCompletada = distanciaCompletada + distpaso;
						// With a 5000 m total and 1200 m of completed steps, the remaining
						// distance is 3.8 km, and the arrival time is worked out from the
						// remaining seconds.
						String resto = String.valueOf(Distance(((distanciatotal-distanciaCompletada))/1000));
						String duraresto = horallegada((duraciontotal-duracionCompletada));
						StoreValue("kmrema", resto);
						StoreValue("llega", duraresto);	

					    vibrarTelefono(500);						

						if(tranpor.equals("driving-car")) {
						 // If no early warning was given, the spoken text is prefixed with the
						 // threshold distance, for example "en 100 metros <instruction>".
						 if(avisolargo == false) 
							paso = par[6] + " " + String.valueOf(aviso) + " " + par[5] + " " + paso;
						}

						// reiniciando contadores
						contadorAlejamiento = 0;
						distanciaMinimaRegistrada = 999999;
						ultimaDistanciaAlPunto = -1;
						// With this at 0, the next IsOffRoute call sees a positive increment for
						// the new step's distance and counts it once.
						ultimaDistanciaGps = 0;

						avisolargo = false;
						// Step 0 was already announced by StartNavigation, so it is only counted
						// here and not spoken again.
						if(indice > 0){
						 if(muteando == false)								
							hablarConFoco(paso);
						 else
							CustomToast(paso);

						}
						// The next call targets the following step's point.
						indice++;

					}

					} else {

					//  Parte final de la ruta: si indice apunta al último paso, navegar hacia el destino
					if(indice == (marcasnavi.size()-1)) {
						// The last step's start point is used as the destination.
						String instLast = marcasnavi.get(indice);
						String[] partesLast = instLast.split("#");
						String[] auxLast = partesLast[3].split(",");
						double latDestLast = Double.parseDouble(auxLast[0]);
						double lonDestLast = Double.parseDouble(auxLast[1]);
						double distDestino = Distances(latitude, longitude, latDestLast, lonDestLast);

						StoreValue("nextpoint", partesLast[2]);
						StoreValue("iconotexto", determinarIconoTexto(partesLast[2]));

						// Arrival thresholds are 10 m on foot, 15 m by bicycle and 25 m for any
						// other transport.
						double umbralFinal = tranpor.equals("foot-walking") ? 10.0 :
											 tranpor.equals("cycling-regular") ? 15.0 : 25.0;

						String restoKm = String.valueOf(Distance(distDestino / 1000));
						StoreValue("kmrema", restoKm);
						if (distDestino > 1000)
						    StoreValue("siga", restoKm + " " + par[8]);
						else
						    StoreValue("siga", String.valueOf(Math.round(distDestino)) + " " + par[5]);

						// On arrival, the phrase at table position 10 is shown and spoken.
						// Incrementing indice to the list size stops all later Navigation and
						// IsOffRoute processing.
						if (distDestino < umbralFinal) {
							StoreValue("siga", par[10]);
							if (muteando == false)
								hablarConFoco(par[10]);
							else
								CustomToast(par[10]);
							vibrarTelefono(500);
							NavigationCompleted();
							indice++;
						}
					}
				}
			}
		}
	}
			
	@SimpleFunction(description = "Procesa mediante GPS el avance de la ruta")
	public boolean IsOffRoute(double latitude, double longitude, double speed, String tranpor, float accuracy) {		

		//  PROPÓSITO: Detectar si el usuario realmente se desvió de la ruta
		//  MÉTODO: Monitorear si se acerca o aleja del punto destino
		//  LÍMITE por transporte: 20 verificaciones en coche, 16 en el resto
		//  CRITERIO: Si está ALEJÁNDOSE del punto → OFF ROUTE

		//  Validación 1: Pocas instrucciones?
		if(marcasnavi != null && marcasnavi.size() >= 3 && indice < marcasnavi.size() - 1){
			
			//  Validación 2: Precisión GPS aceptable?
			if(accuracy > 30) return false;
			
			//  Validación 3: Velocidad suficiente (>0.5 m/s)?
			if(speed <= 0.5) return false;

			//  DISTANCIA ACTUAL AL PASO (sin recalcular, solo leer lo que Navigation guardó)
			double distanciaActual = Double.parseDouble(GetValue("dismetros", "0"));
			// The change since the previous call. Zero counts together with growth as moving away,
			// so standing still at more than 0.5 m/s also adds to the counter.
			double incremento = distanciaActual - ultimaDistanciaGps;

			//  CONTADOR DINÁMICO SEGÚN TRANSPORTE
			int limiteSegundos = 16; // Default (walking/cycling)
			// The limit is 20 counted readings when driving and 16 for any other transport.
			if(tranpor != null && tranpor.equals("driving-car")) {
				limiteSegundos = 20;  // Mayor margen para vehículo
			} else if(tranpor != null && tranpor.equals("cycling-regular")) {
				limiteSegundos = 16;
			}

			//  Vibración corta de aviso a partir del 50% del límite
			if(incremento >= 0) {  // Alejándose: acumular
				contadorAlejamiento++;
				
				// Uses integer half of the limit: when driving, the short vibration starts at the
				// 11th count, and for other transports at the 9th.
				if(contadorAlejamiento > limiteSegundos / 2) { // A partir del 50%
					vibrarTelefono(100);
				}
			} else if(incremento < 0 && contadorAlejamiento > 0) {  // Acercándose: decrementar
				// Readings that approach the point undo one count each, never going below zero.
				contadorAlejamiento--;
			}
			
			// Disparar alerta cuando alcanza el límite (donde se vibran 600ms)
			ultimaDistanciaGps = distanciaActual;
			// Reports true once the net count of moving-away readings reaches the limit, then
			// starts counting again from zero for the next alert.
			if(contadorAlejamiento >= limiteSegundos) {
				contadorAlejamiento = 0; // Reset para próxima alerta
				ultimaDistanciaGps = 0;
				vibrarTelefono(600); // Vibración de 600ms para señalar error grave
				return true;
			}
			
			return false;

		} else {
			return false;
		}
	}
	
    @SimpleFunction(description = "Devuelve una lista con las indicaciones \n" +
            "a seguir completas con la sintaxis tipo 10 mts. hasta llegar a la ctra. nacional")
    public List Points(){

        List marcas = new ArrayList();

		for ( int i = 0; i < marcasnavi.size(); i++) {

            String instrucciones = marcasnavi.get(i);
            String[] partes = instrucciones.split("#");

            // Because of the 1000 factor, FormatTime receives milliseconds. It shows minutes and
            // seconds, the minutes running past 59: 3725 s shows as "62:05".
            long metros = Math.round(Double.parseDouble(partes[0]));
            long milis = Math.round(Double.parseDouble(partes[1])*1000);
            String tiempo = FormatTime(milis);
            String marca = String.valueOf(metros)+" mts. "+tiempo+"\n"+partes[2]+"\n"+partes[3];
            marcas.add(marca);

        }

        return marcas;
    }

    private String FormatTime(long millis) {
        long x = millis / 1000;
        long seconds = x % 60;
        x /= 60;
        long minutes = x;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @SimpleFunction(description = "Pasa en m/seg a km/h")
    public float Speed(double speedInMeterPerSecond) {
		
        // 13.89 m/s gives 50.004 km/h; round(5000.4) = 5000, and 5000 / 100 gives 50.0.
        double speedInKm = speedInMeterPerSecond * 3.6; 
		
        return (float) Math.round(speedInKm * 100) / 100;
	}
	
    /**
     * Returns a '#'-separated phrase table for the device language, falling back to English.
     * Callers rely on positions 0 (progress text), 5 (meters), 6 ("in"), 7 ("follow for"), 8
     * (kilometers), 10 (arrival), 12 (left) and 13 (right), so every language must keep the same
     * order.
     */
    private String lengua(){

        String[] strings;

        final String idioma = java.util.Locale.getDefault().getLanguage();

        if(idioma.equals("es"))
            strings = "Calculando..#Debe incluir una Api Key#Error en el calculo de la navegación#Error en el Cálculo de la Latitud#Error en el Cálculo de la Longuitud#metros#en#Siga durante#Kilómetros#Fallo en la conexión de Internet#Ha llegado a su destino#salida en#izquierda#derecha".split("#");
        else if(idioma.equals("pt"))
            strings = "Calculando...#É necessário incluir uma chave de API#Erro no cálculo de navegação#Erro no cálculo de latitude#Erro no cálculo de longitude#metros#pol#Siga para#Quilômetros#Falha na ligação à Internet#Ela chegou ao seu destino.#saída em#esquerda#direita".split("#");
        else if(idioma.equals("de"))
            strings = "Berechnung läuft... #API-Schlüssel erforderlich #Navigationsfehler #Breitengradfehler #Längengradfehler#Meter#in#Folgen für #Kilometer#Fehler bei der Internetverbindung#Sie ist an ihrem Ziel angekommen.#Ausfahrt auf#links#rechts".split("#");
        else if(idioma.equals("it"))
            strings = "Calcolo in corso...#Deve includere una chiave API#Errore di calcolo della navigazione#Errore di calcolo della latitudine#Errore di calcolo della longitudine#metri#in#Segui per#Chilometri#Errore di conexión a Internet#È arrivata a destinazione#uscita su#sinistra#destra".split("#");
        else if(idioma.equals("fr"))
            strings = "Calcul en cours... #Clé API requise #Erreur de calcul de navigation #Erreur de calcul de la latitude #Erreur de calcul de la longitude#mètres#in#Suivez-nous pour des#kilomètres#Échec de la connexion Internet#Elle est arrivée à destination#sortie sur#gauche#droite".split("#");
        else
            strings = "Calculating...#Must include an API Key#Navigation calculation error#Latitude calculation error#Longitude calculation error#meters#in#Follow for#Kilometers#Internet connection failure#She has arrived at her destination#exit onto#left#right".split("#");

        return TextUtils.join("#", strings);
	
	}
	
	/**
	 * Haversine distance in meters on a sphere of radius 6371000 m: a change of 0.001 degree in
	 * latitude gives about 111 m.
	 */
	private double Distances(double lat1, double long1, double lat2, double long2) {
		
    	final int RADIUS_EARTH_METERS = 6371000;
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(long2 - long1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
            * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return RADIUS_EARTH_METERS * c;
    }

    // ─── APIs DE BAJO NIVEL: sin multilingüismo, sin cálculo ─────────────────

    private void hablarConFoco(String texto) {
        if (habla == null) return;
        try {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Sets music volume to 90 % of maximum, truncated: a maximum of 15 gives 13.
            int volume90 = (int) (maxVolume * 0.90);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume90, 0);
            // Transient may-duck focus lets other audio play more quietly during the instruction.
            // The progress listener gives it back when speech ends or fails.
            audioManager.requestAudioFocus(foco, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            // QUEUE_FLUSH cuts off any instruction still being spoken, so only the latest one is
            // heard.
            habla.speak(texto, TextToSpeech.QUEUE_FLUSH, params, "NAV_ID");
        } catch (Exception e) {
            // If setting the volume, asking for focus or building the parameters throws, the text
            // is still spoken with default parameters.
            habla.speak(texto, TextToSpeech.QUEUE_FLUSH, null, "NAV_ID");
        }
    }

    private void vibrarTelefono(int milis) {
        // On API 26 and above, a one-shot VibrationEffect at default amplitude is used; older
        // devices take the plain duration call.
        android.os.Vibrator v = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                v.vibrate(android.os.VibrationEffect.createOneShot(milis, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(milis);
            }
        }
    }

    // ─── PERSISTENCIA ─────────────────────────────────────────────────────────

    private void StoreValue(String clave, String valor) {
        // commit writes synchronously on the calling thread; every display value goes through the
        // one "routes" preference file.
        context.getSharedPreferences("routes", Context.MODE_PRIVATE)
            .edit().putString(clave, valor).commit();
    }

    private String GetValue(String clave, String defecto) {
        return context.getSharedPreferences("routes", Context.MODE_PRIVATE)
            .getString(clave, defecto);
    }

    private boolean GetBooleanValue(String clave, boolean defecto) {
        return context.getSharedPreferences("routes", Context.MODE_PRIVATE)
            .getBoolean(clave, defecto);
    }

    private void StoreBooleanValue(String clave, boolean valor) {
        context.getSharedPreferences("routes", Context.MODE_PRIVATE)
            .edit().putBoolean(clave, valor).apply();
    }

    // ─── DECODIFICACIÓN DE LA POLYLINE VALHALLA ─────────────────

    private List<double[]> decodePolyline(String encoded) {
        // Decodes an encoded polyline into [lat, lon] pairs. Each value is a delta from the
        // previous point, stored as 5-bit chunks.
        List<double[]> decoded = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < encoded.length()) {
            int shift = 0;
            int result = 0;
            int charVal;
            do {
                // Each character minus 63 holds 5 data bits plus the 0x20 continuation flag; the
                // loop ends on the first chunk without that flag.
                charVal = encoded.charAt(index++) - 63;
                result |= (charVal & 0x1f) << shift;
                shift += 5;
            } while (charVal >= 0x20);
            // Undoes the sign folding: a result of 5 (odd) gives ~2 = -3, and 4 gives 2.
            int dlat = ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                charVal = encoded.charAt(index++) - 63;
                result |= (charVal & 0x1f) << shift;
                shift += 5;
            } while (charVal >= 0x20);
            int dlng = ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);
            lng += dlng;

            // Coordinates use six decimal places, so an accumulated 40416800 becomes 40.4168.
            double latFinal = lat / 1E6;
            double lngFinal = lng / 1E6;
            decoded.add(new double[]{latFinal, lngFinal});
        }
        return decoded;
    }

    // HTTP

	private String httpGet(String urlStr) throws Exception {
		// Sends a GET with 30 s connect and read timeouts and returns the body with line breaks
		// removed.
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
        int code = conn.getResponseCode();
		BufferedReader br = new BufferedReader(new InputStreamReader(
                code >= 400 ? conn.getErrorStream() : conn.getInputStream()));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = br.readLine()) != null) sb.append(line);
		br.close();
		conn.disconnect();
        if (code >= 400) throw new Exception("HTTP " + code);
		return sb.toString();
	}

	private String httpPost(String urlStr, String jsonBody) throws Exception {
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json");
		conn.setRequestProperty("Accept", "application/json");
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		OutputStream os = conn.getOutputStream();
		// The JSON body is sent as UTF-8, matching the declared content type.
		os.write(jsonBody.getBytes("UTF-8"));
		os.close();
        int code = conn.getResponseCode();
        BufferedReader br = new BufferedReader(new InputStreamReader(
                code >= 400 ? conn.getErrorStream() : conn.getInputStream()));
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = br.readLine()) != null) sb.append(line);
		br.close();
		conn.disconnect();
        // The exception carries only the status code; the error body read above is discarded.
        if (code >= 400) throw new Exception("HTTP " + code);
		return sb.toString();
	}
	//  Helper para determinar icono según instrucción
	private String determinarIconoTexto(String instruccion) {

		// A null instruction gets the same default icon as any unmatched text.
		if (instruccion == null) return "\u2b06\ufe0f";
		String inst = instruccion.toLowerCase();
	  
		// The left and right words come from the device-language table, so turns are only
		// recognised in that language.
		String[] par = lengua().split("#");
		String izq  = par[12].toLowerCase();
		String der  = par[13].toLowerCase();
	  
		// Checks run in order: destination words win over roundabout, and roundabout wins over
		// left or right, so a roundabout instruction mentioning "right" still gets the roundabout
		// icon.
		if (inst.contains("destin") || inst.contains("llegado")|| inst.contains("arriv"))
		  return "\ud83c\udfc1";
		if (inst.contains("rotonda") || inst.contains("roundabout"))
		  return "\ud83d\udd04";
		if (inst.contains(izq))
		  return (inst.contains("liger") || inst.contains("slight") || inst.contains("légèr")) ? "\u2196\ufe0f" : "\u2b05\ufe0f";
		if (inst.contains(der))
		  return (inst.contains("liger") || inst.contains("slight") || inst.contains("légèr")) ? "\u2197\ufe0f" : "\u27a1\ufe0f";
		if (inst.contains("u-turn") || inst.contains("sentido"))
		  return "\u21a9\ufe0f";
	  
		return "\u2b06\ufe0f";
	}

    @SimpleFunction(description = "Extrae el icono texto según la instrucción")
	public String IconString(String instruccion) {
		return determinarIconoTexto(instruccion);
	}
	
	/**
	 * Shown in place of speech when muted: a long toast centred on the screen, holding white text
	 * in a rounded, semi-transparent box.
	 */
	public void CustomToast(String message) {

		LinearLayout contenedor = new LinearLayout(context);
		contenedor.setOrientation(LinearLayout.VERTICAL);
		contenedor.setPadding(30, 20, 30, 20);
		GradientDrawable fondo = new GradientDrawable();
		fondo.setColor(android.graphics.Color.parseColor("#992F4F4F"));
		fondo.setCornerRadius(30f);
		contenedor.setBackground(fondo);
		contenedor.setElevation(15f);
		TextView texto = new TextView(context);
		texto.setText(message);
		texto.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
		texto.setTextSize(16);
		texto.setGravity(android.view.Gravity.CENTER);	
		contenedor.addView(texto);
			
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(android.view.Gravity.CENTER, 0, 0); 
		toast.setView(contenedor);
		toast.show();
	}
}
