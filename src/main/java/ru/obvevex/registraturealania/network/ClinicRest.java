/*
 * Declares the synchronous Retrofit calls to the clinic server; SessionRestManager builds the
 * implementation, which adds cookies and headers, converts JSON with Jackson and reports 401 and
 * 403 replies. Each method blocks the calling thread and either returns the parsed
 * BaseResponseModel or throws RetrofitError, which is why ActionAddTicket and ActionDeleteTicket
 * wrap their calls in a try block. Query parameters passed as null are left out of the URL, which
 * is how most filters below are optional. A leading slash in each path is resolved against the
 * endpoint the adapter was built with.
 */
package ru.obvevex.registraturealania.network;

import java.util.ArrayList;
import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import ru.obvevex.registraturealania.models.AnalysisInfo;
import ru.obvevex.registraturealania.models.BaseResponseModel;
import ru.obvevex.registraturealania.models.DirectionInfo;
import ru.obvevex.registraturealania.models.DoctorSchedule;
import ru.obvevex.registraturealania.models.DoctorScheduleDatas;
import ru.obvevex.registraturealania.models.LPUInfo;
import ru.obvevex.registraturealania.models.RecipeInfo;
import ru.obvevex.registraturealania.models.SickNoteInfo;
import ru.obvevex.registraturealania.models.UserInfo;
import ru.obvevex.registraturealania.models.UserLPUInfo;
import ru.obvevex.registraturealania.models.VisitInfo;
import ru.obvevex.registraturealania.models.requestbodies.AddTicketRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.DeleteTicketRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LoginByPasswordRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LoginRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.LogoutRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.SetCreatePasswordRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.SetDeviceIdRequestBody;
import ru.obvevex.registraturealania.models.requestbodies.SetDirectionTimeRequestBody;
import ru.obvevex.registraturealania.models.responsemodels.AddTicketResponseModel;
import ru.obvevex.registraturealania.models.responsemodels.DeleteTicketResponseModel;

public interface ClinicRest {

    /**
     * Two overloads share the /login path; Java picks one by the body's static type and the
     * converter serializes that body, so LoginRequestBody and LoginByPasswordRequestBody reach the
     * same endpoint as different JSON.
     */
    @POST("/login")
    BaseResponseModel<UserInfo> login(@Body final LoginRequestBody body);

    @POST("/login")
    BaseResponseModel<UserInfo> login(@Body final LoginByPasswordRequestBody body);

    /**
     * The raw BaseResponseModel leaves the payload untyped, so callers can use only its status and
     * message.
     */
    @POST("/logout")
    BaseResponseModel logout(@Body final LogoutRequestBody body);

    /**
     * All filters are optional: with agentIds "12" and every other argument null the request is
     * /visits_info?agent_ids=12.
     */
    @GET("/visits_info")
    BaseResponseModel<ArrayList<VisitInfo>> getRecentVisitsInfo(@Query("agent_ids") final String agentIds,
                                                                @Query("date_begin") final String dateBegin,
                                                                @Query("date_end") final String dateEnd,
                                                                @Query("visit_id") final Long visitId,
                                                                @Query("search_query") final String searchQuery,
                                                                @Query("ex_system") final String exSystem);

    /**
     * Returns a raw BaseResponseModel, so the ticket payload is not parsed into a model here.
     */
    @GET("/ticket_info")
    BaseResponseModel getUserTicketsInfo(@Query("ex_system") final String exSystem,
                                         @Query("slot_id") final String slotId,
                                         @Query("agent_ids") final String agentIds);

    /**
     * Uses the same visit filters plus is_employer and lpu; a null Integer drops is_employer
     * entirely, which is not the same as passing 0.
     */
    @GET("/research_info")
    BaseResponseModel<List<AnalysisInfo>> getAnalysisInfo(@Query("agent_ids") final String agentIds,
                                                          @Query("date_begin") final String dateBegin,
                                                          @Query("date_end") final String dateEnd,
                                                          @Query("visit_id") final Long visitId,
                                                          @Query("search_query") final String searchQuery,
                                                          @Query("ex_system") final String exSystem,
                                                          @Query("is_employer") final Integer isEmployer,
                                                          @Query("lpu") final String lpuId);

    /**
     * Same parameters in the same order as getRecentVisitsInfo; only the path and result type
     * differ.
     */
    @GET("/recipes_info")
    BaseResponseModel<List<RecipeInfo>> getRecipesInfo(@Query("agent_ids") final String agentIds,
                                                       @Query("date_begin") final String dateBegin,
                                                       @Query("date_end") final String dateEnd,
                                                       @Query("visit_id") final Long visitId,
                                                       @Query("search_query") final String searchQuery,
                                                       @Query("ex_system") final String exSystem);

    /**
     * Identical parameter list to getRecipesInfo, read from the outer directions endpoint.
     */
    @GET("/outer_directions_info")
    BaseResponseModel<List<DirectionInfo>> getDirectionsInfo(@Query("agent_ids") final String agentIds,
                                                             @Query("date_begin") final String dateBegin,
                                                             @Query("date_end") final String dateEnd,
                                                             @Query("visit_id") final Long visitId,
                                                             @Query("search_query") final String searchQuery,
                                                             @Query("ex_system") final String exSystem);

    /**
     * Argument order differs from the other info calls: visitId comes second, before the dates.
     * Because it is a Long, a call copied from getRecipesInfo fails to compile rather than sending
     * the wrong filters.
     */
    @GET("/sick_note_info")
    BaseResponseModel<List<SickNoteInfo>> getSickNotesList(@Query("agent_ids") final String agentIds,
                                                           @Query("visit_id") final Long visitId,
                                                           @Query("date_begin") final String dateBegin,
                                                           @Query("date_end") final String dateEnd,
                                                           @Query("search_query") final String searchQuery,
                                                           @Query("ex_system") final String exSystem);

    /**
     * ActionDeleteTicket sends its body here and then reads the status and an optional warning
     * from the reply.
     */
    @POST("/ticket_del")
    BaseResponseModel<DeleteTicketResponseModel> deleteTicket(@Body final DeleteTicketRequestBody body);

    /**
     * Takes six optional string filters; the reply is wrapped in UserLPUInfo.LPUsInfoList rather
     * than being a bare list.
     */
    @GET("/resources")
    BaseResponseModel<UserLPUInfo.LPUsInfoList> getAvailableForUserLPUs(@Query("agent_ids") final String agentIds,
                                                                        @Query("direction_service") final String directionService,
                                                                        @Query("profile") final String profile,
                                                                        @Query("division") final String division,
                                                                        @Query("service_id") final String serviceId,
                                                                        @Query("lpu") final String lpuId);

    /**
     * Three methods call /lpu and differ only in which parameters they send. Here a List becomes
     * repeated parameters: ["a", "b"] gives ex_systems=a&ex_systems=b, and a null list sends none.
     */
    @GET("/lpu")
    BaseResponseModel<LPUInfo.LPUList> getLPUs(@Query("type") final String type,
                                               @Query("lpu") final Long lpu,
                                               @Query("ex_systems") final List<String> exSystems);

    /**
     * Same endpoint and result type as getLPUs, but without the ex_systems filter.
     */
    @GET("/lpu")
    BaseResponseModel<LPUInfo.LPUList> getLPUDivisions(@Query("type") final String type,
                                                       @Query("lpu") final Long lpu);

    /**
     * Sends only type; a null type means a bare /lpu request.
     */
    @GET("/lpu")
    BaseResponseModel<LPUInfo.LPUList> getAllLPUs(@Query("type") final String type);


    /**
     * A reply whose status is ERROR still arrives as a normal return value, not a RetrofitError,
     * so callers must check the status themselves.
     */
    @POST("/ticket_add")
    BaseResponseModel<AddTicketResponseModel> addTicket(@Body final AddTicketRequestBody body);

    /**
     * lpu and paymentKind are primitives and are therefore always sent, even as 0, while the boxed
     * arguments are dropped when null. For lpu 5, paymentKind 1 and everything else null, the
     * query is lpu=5&payment_kind=1.
     */
    @GET("/schedule_data")
    BaseResponseModel<DoctorSchedule.DoctorScheduleData> getDoctorSchedule(@Query("lpu") final long lpu,
                                                                           @Query("agent_id") final String agentId,
                                                                           @Query("division") final Long division,
                                                                           @Query("site_id") final String siteId,
                                                                           @Query("resource") final Long resource,
                                                                           @Query("date_begin") final String dateBegin,
                                                                           @Query("date_end") final String dateEnd,
                                                                           @Query("payment_kind") final int paymentKind,
                                                                           @Query("slots") final Integer slots,
                                                                           @Query("ex_system") final String exSystem);

    /**
     * Same path as getDoctorSchedule, but with a narrower filter set and a busy flag, and parsed
     * into DoctorScheduleDatas instead of DoctorSchedule.
     */
    @GET("/schedule_data")
    BaseResponseModel<DoctorScheduleDatas.DoctorScheduleData> getDoctorScheduleData(@Query("lpu") final long lpu,
                                                                                    @Query("division") final Long division,
                                                                                    @Query("date_begin") final String dateBegin,
                                                                                    @Query("date_end") final String dateEnd,
                                                                                    @Query("busy") final Boolean busy,
                                                                                    @Query("ex_system") final String exSystem);


    /**
     * This call and the two after it return a raw BaseResponseModel, so only its status and
     * message are available to callers.
     */
    @POST("/set_time")
    BaseResponseModel setDirectionTime(@Body SetDirectionTimeRequestBody body);

    @POST("/register_device")
    BaseResponseModel setDeviceId(@Body SetDeviceIdRequestBody body);

    @POST("/set_password")
    BaseResponseModel setPassword(@Body SetCreatePasswordRequestBody body);
}
