/*
 * Drives each repository and view model taken from the test host's component. Room-backed reads
 * are checked against rows the test inserts, and network fetches are checked by the arguments the
 * host recorded for each service call. Fetches whose path formatting fails are checked to throw
 * before any call is recorded. A few tests swap in a proxy service to feed fixed server answers,
 * and one opens a local socket to watch the MQTT client start TLS. Direct DAO writes go through
 * Host.inBackground, and results are read with Host.await, which waits for a value matching the
 * given condition.
 */
package com.jalbebex.sdk.model.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.testing.Host;

import com.google.gson.Gson;

import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.device.BleDeviceRegister;
import com.jalbebex.sdk.model.entity.DndData;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.restapi.EndPointV2;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.restapi.EndPointV9;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SDK's repositories as the app's screens call them: the Room-backed parts give their rows, and
 * each fetch reaches the REST host with what the input built. Its paths are hidden strings that native
 * code decodes (null here), so Retrofit refuses the call, or String.format the path, right there.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRepositoryJobsTest {
    /**
     * Built anew before each test, so calls recorded by one test don't carry into the next.
     */
    private Host host;

    @Before
    public void buildComponent() {
        host = new Host();
    }

    /**
     * The header map is the second argument of the recorded call; the cast fails if that argument
     * isn't a map.
     */
    private Map<?, ?> headers(String method) {
        return (Map<?, ?>) host.call(method).args().get(1);
    }

    /** The call stops where it formats its path, a hidden string (null here), before any REST call. */
    private void stopsAtHiddenPath(ThrowingRunnable call, String hiddenPath) {
        // Checking the constant first ties the expected NullPointerException to the null path, and
        // the empty call list shows the host was never reached.
        assertNull(hiddenPath);
        assertThrows(NullPointerException.class, call);
        assertTrue(host.calls.isEmpty());
    }

    @Test
    public void loginReachesTheSessionHostWithTheCredentials() {
        AccountRepository accounts = host.component.accountRepositoryProvider.get();
        // The login ends in ERROR with Retrofit's message for a null @Url argument, yet the
        // recorded call still carries the email and password as auth headers.
        Resource<?> anna = Host.await(accounts.login("anna@example.com", "pass-1", new Login()), r -> r.status == Status.ERROR);
        assertTrue(anna.message, anna.message.contains("@Url parameter is null"));
        assertEquals("anna@example.com", headers("login").get("X-Auth-Username"));
        assertEquals("pass-1", headers("login").get("X-Auth-Password"));
    }

    @Test
    public void devicesComeFromRoomAndARefreshGoesToTheHost() {
        DeviceRepository devices = host.component.deviceRepositoryProvider.get();
        DeviceDao dao = host.component.deviceDaoProvider.get();
        Host.inBackground(() -> dao.insert(Arrays.asList(device("REG-CAM-1", "Nursery", "AA01"), device("REG-TH-2", "Thermo", "AA02"))));

        // With refresh false, the list is served from the two Room rows and nothing reaches the
        // host.
        Resource<List<DeviceList.DeviceData>> cached = Host.await(devices.getDeviceList("token-1", false), r -> r.status == Status.SUCCESS);
        assertEquals(2, cached.data.size());
        assertTrue(host.calls.isEmpty());
        assertEquals("Thermo", Host.await(devices.getDeviceByRegId("REG-TH-2"), d -> d != null).getName());
        Host.inBackground(() -> dao.deleteDeviceByMac("AA01"));
        // After the delete by MAC the lookup yields null; the always-true condition takes the
        // first value emitted.
        assertNull(Host.await(devices.getDeviceDataByMac("AA01"), d -> true));

        // With refresh true, the repository calls the DST-aware list endpoint with the token as a
        // header, and the fetch ends in ERROR.
        Host.await(devices.getDeviceList("token-1", true), r -> r.status == Status.ERROR);
        assertEquals("token-1", headers("getDeviceListWithDSTSupport").get("X-Auth-Token"));
    }

    @Test
    public void remoteControlConnectsToTheStoredBrokerOverTls() throws Exception {
        // A PKCS12 client key with CN user-1 and its exported certificate are written to the app's
        // cache directory, using the same password the stored setup gives the client.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File p12 = new File(cache, "client_p12.p12");
        keytool("-genkeypair", "-alias", "client", "-keyalg", "RSA", "-dname", "CN=user-1", "-storetype", "PKCS12",
                "-keystore", p12.getPath(), "-storepass", "p12-secret", "-keypass", "p12-secret");
        keytool("-exportcert", "-alias", "client", "-keystore", p12.getPath(), "-storepass", "p12-secret",
                "-file", new File(cache, "ca.cer").getPath());
        // Port 0 lets the OS pick a free port; the socket accepts the client but never replies, so
        // no MQTT session can form.
        try (ServerSocket broker = new ServerSocket(0)) {
            MqttSetupDetails setup = new MqttSetupDetails();
            setup.setMqttServerUri("ssl://127.0.0.1:" + broker.getLocalPort());
            setup.setPassword("p12-secret");
            setup.setSubscribeTopics(new HashMap<>(Map.of("events", "user-1/events", "commands", "user-1/commands")));
            // The broker URI, password and topics are stored through the account DAO before the
            // view model is built, so connect and getAppServerTopics can use them.
            Host.inBackground(() -> host.component.accountDaoProvider.get().insertMqttDetails(setup));

            MqttViewModel mqtt = host.component.mqttViewModelProvider.get();
            mqtt.setUserName("session-1", "token-1");
            mqtt.connect();
            // A one-slot array lets the accept thread hand back the first byte it reads; -1 means
            // nothing has been read yet.
            int[] firstByte = {-1};
            new Thread(() -> {
                try (Socket client = broker.accept()) {
                    firstByte[0] = client.getInputStream().read();
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }).start();
            Host.waitFor(() -> firstByte[0] != -1);
            assertEquals("a TLS handshake", 0x16, firstByte[0]);
            // With no reply from the socket the connection can't finish, so the status stays
            // IN_PROGRESS, while the topics come from the stored setup.
            assertEquals(MqttStatus.IN_PROGRESS, mqtt.isMqttConnected());
            assertEquals("user-1/events", mqtt.getAppServerTopics().get("events"));
        }
    }

    private static void keytool(String... args) throws Exception {
        // Runs the keytool of the JDK that is running the test and fails the test on a non-zero
        // exit code.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
        command.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Test
    public void dndSchedulesAreKeptPerSessionAndRefreshedFromTheHost() {
        DndRepository dnd = host.component.dndRepositoryProvider.get();
        // Both schedules belong to session-9; one is enabled and one is not.
        dnd.insertDndSchedules(new DndSessionInfo[]{dnd("dnd-1", true), dnd("dnd-2", false)});

        // The condition waits for a count of 2, not just the first value the query emits.
        assertEquals(2, (int) Host.await(dnd.getTotalNoOfDndSchedules("session-9"), n -> n != null && n == 2));
        assertTrue(Host.await(dnd.isDndEnabled("session-9"), on -> on != null));
        // Schedules are counted per session, so another session has none.
        assertEquals(0, (int) Host.await(dnd.getTotalNoOfDndSchedules("session-other"), n -> n != null));

        // The refresh fails at the host, but the ERROR resource still carries the two stored
        // schedules, and the token goes out as a header.
        Resource<DndSessionInfo[]> refreshed = Host.await(dnd.getDndSchedules("token-9", "session-9", true), r -> r.status == Status.ERROR);
        assertEquals(2, refreshed.data.length);
        assertEquals("token-9", headers("getDndSchedule").get("X-Auth-Token"));
    }

    @Test
    public void eventsOfACameraStopAtTheirHiddenPath() {
        EventRepository events = host.component.eventRepositoryProvider.get();
        DeviceEvent query = new DeviceEvent();
        query.setPage(0);
        stopsAtHiddenPath(() -> events.getDeviceEvents("token-5", "REG-CAM-1", query), EndPointV9.GET_DEVICE_EVENTS_URI);
        // The event table stays empty after the failed fetch.
        assertTrue(Host.await(events.loadAllEventsFromDb(), rows -> rows != null).isEmpty());
    }

    @Test
    public void dailySummaryStopsAtItsHiddenPath() {
        DailySummaryRepository summaries = host.component.dailySummaryRepositoryProvider.get();
        stopsAtHiddenPath(() -> Host.await(summaries.getDeviceDailySummary("token-5", "REG-CAM-1", true),
                r -> r.status == Status.ERROR), EndPointV2.GET_DEVICE_EVENT_SUMMARY_URI);
    }

    @Test
    public void smartZonesOfACameraAreFetchedFromTheHost() {
        EvriVoRepository zones = host.component.evriVoRepositoryProvider.get();
        Host.await(zones.getEvriVo("token-6", "REG-CAM-2"), r -> r.status == Status.ERROR);
        // The registration id goes out in the query map, which is the recorded call's third
        // argument.
        assertEquals("REG-CAM-2", ((Map<?, ?>) host.call("getEvriVo").args().get(2)).get("registration_id"));
    }

    @Test
    public void aSmartZoneGoneFromTheHostLeavesTheCameraOnRefresh() {
        EvriVoRepository zones = host.component.evriVoRepositoryProvider.get();
        Host.inBackground(() -> zones.evriVoDao.insert(Arrays.asList(zone("zone-1"), zone("zone-2"))));
        // Every method of this proxy service answers with a successful response listing zone-1
        // alone, so the refresh finds zone-2 gone from the host.
        zones.mHubbleService = (HubbleService) Proxy.newProxyInstance(HubbleService.class.getClassLoader(), new Class<?>[]{HubbleService.class},
                (proxy, method, args) -> new MutableLiveData<>(new ApiResponse<>(Response.success(new EvriVo[]{zone("zone-1")}))));
        // The shown list drops zone-2 even though Room held both zones before the refresh.
        List<EvriVo> shown = Host.await(zones.getEvriVo("token-6", "REG-CAM-2"), r -> r.status == Status.SUCCESS).data;
        assertEquals(1, shown.size());
        assertEquals("zone-1", shown.get(0).getZoneId());
    }

    /**
     * Each test zone belongs to camera REG-CAM-2, the registration id the refresh asks for.
     */
    private static EvriVo zone(String id) {
        EvriVo zone = new EvriVo();
        zone.setZoneId(id);
        zone.setRegistrationId("REG-CAM-2");
        return zone;
    }

    @Test
    public void trackerImagesAreUploadedForTheirProfileAndSyncedPerTracker() throws Exception {
        ImageTrackerRepository images = host.component.imageTrackerRepositoryProvider.get();
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "growth.jpg");
        Files.write(jpeg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        // A valid UUID as the profile id gets as far as the path formatting and stops there.
        stopsAtHiddenPath(() -> images.uploadImage("token-4", UUID.randomUUID().toString(), 2, jpeg.getPath(), "hubble_growth_tracker"), EndPointV6.IMAGE_UPLOAD);
        // A profile id that isn't a UUID fails in UUID parsing with IllegalArgumentException
        // instead, so the id is parsed before the path is built.
        IllegalArgumentException badProfile = assertThrows(IllegalArgumentException.class,
                () -> images.uploadImage("token-4", "not-a-profile", 2, jpeg.getPath(), "hubble_growth_tracker"));
        assertTrue(badProfile.getMessage().contains("Invalid UUID string"));

        images.syncSpecificTrackerImages("token-4", "hubble_growth_tracker", 1, 0L);
        // Syncing one tracker passes its tag as the third argument of the tracker-image call.
        assertEquals("hubble_growth_tracker", host.call("getSpecificTrackerImage").args().get(2));

        images.updateImageLinkFromServer("token-4", "hubble_growth_tracker", new UUID[]{UUID.randomUUID()});
        // Refreshing image links fetches by image id, with the token as a header.
        assertEquals("token-4", headers("getImageByImageId").get("X-Auth-Token"));
    }

    @Test
    public void aDirectFetchWithNoPayloadGivesAnErrorWithTheCachedData() {
        // createCall yields a null response, which the direct resource turns into ERROR while
        // keeping the cached value from loadFromDb.
        Resource<String> failed = Host.await(new NetworkBoundResourceDirect<String, String>(host.component.appExecutorsProvider.get()) {
            public void saveCallResult(String item) {
            }

            public boolean shouldFetch(String data) {
                return true;
            }

            public LiveData<String> loadFromDb() {
                return new MutableLiveData<>("cached");
            }

            public LiveData<String> createCall() {
                return new MutableLiveData<>(null);
            }
        }.asLiveData(), r -> r.status != Status.LOADING);
        assertEquals(Status.ERROR, failed.status);
        assertEquals("cached", failed.data);
    }

    @Test
    public void anImageDeletedOnTheHostIsDeletedByAnIncrementalSync() {
        ImageTrackerRepository images = host.component.imageTrackerRepositoryProvider.get();
        String growth = "hubble_baby_growth_tracker";
        UUID baby = UUID.randomUUID(), older = UUID.randomUUID(), newer = UUID.randomUUID();
        // Two images of one growth profile are stored under the same tracker tag.
        Host.inBackground(() -> images.mImageTrackerDao.insertAll(Arrays.asList(
                new ImageTrackerData(older, growth, "1000", baby, "5", "f1", "t1", "5", ""),
                new ImageTrackerData(newer, growth, "2000", baby, "5", "f2", "t2", "5", ""))));
        // The server lists the older image with deleteAt set, in a record whose value joins the
        // profile id and 1000.
        ImageServerResponse deleted = new Gson().fromJson("{\"tags\":{\"" + growth + "\":{\"records\":[{\"value\":\"" + baby
                + ":1000\",\"updatedAt\":9,\"images\":[{\"id\":\"" + older + "\",\"updatedAt\":\"9\",\"deleteAt\":\"9\"}]}]}}}", ImageServerResponse.class);
        // The service proxy returns a Call proxy that, on any method, treats the first argument as
        // a Callback and delivers the success response at once; enqueue is the call this fits.
        ReflectionHelpers.setField(images, "mHubbleService", Proxy.newProxyInstance(HubbleService.class.getClassLoader(), new Class<?>[]{HubbleService.class},
                (service, method, args) -> Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class}, (call, m, callArgs) -> {
                    ((Callback<ImageServerResponse>) callArgs[0]).onResponse((Call<ImageServerResponse>) call, Response.success(deleted));
                    return null;
                })));

        // The incremental sync applies the deletion. The wait polls the tracker's rows on an IO
        // thread until one remains, and that row must be the newer image.
        images.syncSpecificTrackerImages("token-4", growth, 1, 5L);
        Host.waitFor(() -> images.mImageTrackerDao.getTrackerAllImage(growth).subscribeOn(Schedulers.io()).blockingGet().size() == 1);
        assertEquals(newer, images.mImageTrackerDao.getTrackerAllImage(growth).subscribeOn(Schedulers.io()).blockingGet().get(0).getImage_id());
    }

    @Test
    public void aBabyProfileIsSentToTheHostAndNothingIsStoredWithoutItsAnswer() {
        MideNixRepository babies = host.component.mideNixRepositoryProvider.get();
        MideNix mia = new MideNix(UUID.randomUUID(), UUID.randomUUID().toString(), "Mia", "2024-01-02", "female", null, null, null, "US");
        // The host's answer is null here, so the first value is null and no baby profile is
        // written to Room.
        assertNull(Host.await(babies.createMideNix("token-8", mia), created -> true));
        assertEquals("Mia", ((MideNix) host.call("createMideNix").args().get(2)).getName());
        assertTrue(Host.await(babies.getAllMideNixFromDB(), rows -> rows != null).isEmpty());
    }

    @Test
    public void aUserProfileIsRegisteredWithTheHostAndBirthDatesAreStoredAsYearFirst() {
        ProfileRepository profiles = host.component.profileRepositoryProvider.get();
        RegisterProfile anna = new RegisterProfile("Anna", "1990-05-01", "170", "female", "A+", "mother", "prenatal");
        // Registration also resolves to null, with the profile sent as the call's third argument.
        assertNull(Host.await(profiles.registerUser(anna, "token-7", "prenatal"), response -> true));
        assertEquals("Anna", ((RegisterProfile) host.call("registerUserProfile").args().get(2)).getName());

        NewProfileRepository newProfiles = host.component.newProfileRepositoryProvider.get();
        // A day-month-year date with dashes is turned into year-month-day; a string it can't
        // convert, such as month 31 with slashes, comes back unchanged.
        assertEquals("2019-12-25", newProfiles.getCorrectDOBFormat("25-12-2019"));
        assertEquals("31/31/2019", newProfiles.getCorrectDOBFormat("31/31/2019"));
    }

    @Test
    public void lullabiesAreKeptPerCameraAndTheLibraryComesFromTheHost() {
        MediaRepository media = host.component.mediaRepositoryProvider.get();
        // Both lullabies are type "00" for camera REG-CAM-1.
        media.insertMediaListToDB(Arrays.asList(lullaby("Rain.mp3"), lullaby("Waves.mp3")));
        assertEquals(2, Host.await(media.getMediaListByType("00", "REG-CAM-1"), l -> l != null && l.size() == 2).size());
        // Deleting by name and camera leaves only Waves.mp3.
        media.deleteMediaItem("Rain.mp3", "REG-CAM-1");
        assertEquals("Waves.mp3", Host.await(media.getMediaListByType("00", "REG-CAM-1"), l -> l != null && l.size() == 1).get(0).getMediaName());

        // The library fetch sends content type and page size in the query map; its first value is
        // null.
        assertNull(Host.await(media.getMediaList("token-3", "00", "1", "20", null), r -> true));
        Map<?, ?> query = (Map<?, ?>) host.call("getMediaList").args().get(2);
        assertEquals("00", query.get("content_type"));
        assertEquals("20", query.get("page_size"));
    }

    @Test
    public void aSleepSensorIsRegisteredAndItsFirmwareFetchedForItsVersion() {
        PelrerexRepository sensors = host.component.pelrerexRepositoryProvider.get();
        BleDeviceRegister sensorA = new BleDeviceRegister("Sensor A", "REG-SENSOR-A", "1.0.5", "UTC");
        Host.await(sensors.bleRegisterDetails("token-2", sensorA), r -> r.status == Status.ERROR);
        // The same register object reaches the host as the third argument, with the token as a
        // header.
        assertEquals(sensorA, host.call("createBleRegister").args().get(2));
        assertEquals("token-2", headers("createBleRegister").get("X-Auth-Token"));

        // The observer keeps the LiveData active; the requested URL ends in a file name built from
        // the version passed in.
        sensors.downloadLatestFirmware("1.0.5").observeForever(firmware -> { });
        assertTrue(((String) host.call("downloadLatestFirmware").args().get(0)).endsWith("/MBP89SN_1.0.5.des"));
    }

    @Test
    public void bootstrapAndPushOpenTrackingReachTheirHosts() throws Exception {
        BootStrapRepository bootstrap = host.component.bootStrapRepositoryProvider.get();
        // The bootstrap fetch ends in ERROR with a message naming its service method.
        Resource<?> servers = Host.await(bootstrap.getBootStrapServerDetails(true), r -> r.status == Status.ERROR);
        assertTrue(servers.message, servers.message.contains("getBootStrapDetail"));

        // A JSON payload is sent with the user's email added to it.
        host.component.pushTrackingViewModelProvider.get().trackPushOpen("{\"campaignId\":42}", "anna@example.com");
        // A payload that isn't JSON sends nothing; counting the bootstrap fetch too, a single call
        // is recorded.
        host.component.pushTrackingViewModelProvider.get().trackPushOpen("not json", "ben@example.com");
        Buffer body = new Buffer();
        ((RequestBody) host.call("trackPushNotification").args().get(2)).writeTo(body);
        assertEquals("{\"campaignId\":42,\"email\":\"anna@example.com\"}", body.readUtf8());
        assertEquals(1, host.calls.size());
    }

    private static DeviceList.DeviceData device(String registrationId, String name, String mac) {
        DeviceList.DeviceData device = new DeviceList.DeviceData();
        device.setRegistrationId(registrationId);
        device.setName(name);
        device.setMacAddress(mac);
        return device;
    }

    /**
     * Both test schedules share session-9 and a daily schedule; only the id and the enabled flag
     * differ.
     */
    private static DndSessionInfo dnd(String id, boolean enabled) {
        DndData data = new DndData();
        data.setEnabled(enabled);
        data.setSchedule("daily");
        DndSessionInfo info = new DndSessionInfo();
        info.setId(id);
        info.setSessionId("session-9");
        info.setDndData(data);
        return info;
    }

    private static MediaDetail lullaby(String name) {
        return new MediaDetail("REG-CAM-1", "1.0", name, "https://media.example/" + name, "00");
    }
}
