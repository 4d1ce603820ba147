/*
 * Runs GetApi.playApi for each service against an HTTP server on this machine, which the
 * tourapi.url system property points at. The server records the URI of the last request and
 * answers every request with status 200 and the current static answer string. Each test must
 * therefore set answer before calling playApi, then checks the recorded path and query and the
 * returned VOs.
 */
package apiTest.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.sun.net.httpserver.HttpServer;

import apiTest.test.GetApi.SvcName;
import apiTest.vo.DetailIntroRequest;
import apiTest.vo.DetailIntroResponse;
import apiTest.vo.RequestCommon;
import apiTest.vo.ResponseCommon;

// 이 기계의 http 서버로 GetApi.playApi를 서비스마다 돌려 본다
class GetApiTest {
	static HttpServer server;
	static URI lastRequest;
	static String answer;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			lastRequest = exchange.getRequestURI();
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		System.setProperty("tourapi.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/KorService/");
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	/**
	 * Wraps the items JSON in a success envelope (resultCode 0000), builds the service's request
	 * VO from param through ReflectionImpl, then calls playApi.
	 */
	static List<Object> play(SvcName serviceName, Map<String, String> param, String items) {
		answer = "{\"response\":{\"header\":{\"resultCode\":\"0000\",\"resultMsg\":\"OK\"},\"body\":{\"items\":" + items + ",\"numOfRows\":10,\"pageNo\":1,\"totalCount\":2}}}";
		RequestCommon request = (RequestCommon) ReflectionImpl.invokeSetMethod(serviceName.requestObj(), List.of(param)).get(0);
		return GetApi.playApi(request, (ResponseCommon) serviceName.responseObj(), serviceName);
	}

	@ParameterizedTest
	@CsvSource({ "LBL, mapX, dist", "SKW, keyword, readcount", "DTL, contentTypeId, infocenter", "DTC, contentId, overview",
			"IMG, contentId, originimgurl", "ABL, areaCode, readcount", "SFV, eventStartDate, eventenddate" })
	void eachServiceSendsItsParametersAndFillsItsResponseVos(SvcName serviceName, String param, String key) throws Exception {
		List<Object> list = play(serviceName, Map.of("serviceKey", "k", param, "7"),
				"{\"item\":[{\"contentid\":\"1\",\"" + key + "\":\"a\"},{\"contentid\":\"2\",\"" + key + "\":\"b\"}]}");
		assertEquals("/KorService/" + serviceName.returnUrl(), lastRequest.getPath());
		// Both pairs must follow an ampersand, e.g. &mapX=7 and &serviceKey=k for LBL; the raw
		// query is shown on failure.
		assertTrue(lastRequest.getQuery().contains("&" + param + "=7") && lastRequest.getQuery().contains("&serviceKey=k"), lastRequest.getQuery());
		assertEquals(2, list.size());
		for (int i = 0; i < 2; i++) {
			Object vo = list.get(i);
			assertEquals(serviceName.responseObj().getClass(), vo.getClass());
			assertEquals(String.valueOf(i + 1), ((ResponseCommon) vo).getContentid());
			// The getter name comes from the key with its first letter capitalized, e.g. dist
			// gives getDist; item 0 holds a and item 1 holds b.
			assertEquals(i == 0 ? "a" : "b", vo.getClass().getMethod("get" + key.substring(0, 1).toUpperCase() + key.substring(1)).invoke(vo));
		}
	}

	@Test
	void oneItemComesAsAnObjectNoItemAsAnEmptyListAndARefusedRequestAsNull() {
		// A single item arrives as a JSON object, not an array, and must still give a one-element
		// list.
		List<Object> list = play(SvcName.DTL, Map.of("contentId", "1"), "{\"item\":{\"contentid\":\"1\",\"usetime\":\"09:00~18:00\"}}");
		assertEquals(1, list.size());
		assertEquals("09:00~18:00", ((DetailIntroResponse) list.get(0)).getUsetime());
		// An items value of empty string gives an empty list, not null.
		assertEquals(List.of(), play(SvcName.SKW, Map.of("keyword", "x"), "\"\""));

		// A non-0000 result code with no body makes playApi return null.
		answer = "{\"response\":{\"header\":{\"resultCode\":\"10\",\"resultMsg\":\"INVALID_REQUEST_PARAMETER_ERROR\"}}}";
		assertNull(GetApi.playApi(new DetailIntroRequest(), new DetailIntroResponse(), SvcName.DTL));
	}
}
