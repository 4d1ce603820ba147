package apiTest.test;

import apiTest.vo.RequestCommon;
import apiTest.vo.ResponseCommon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Calls one tour API service. The request VO's getters become query parameters, and the JSON
 * "item" entries are copied into new instances of the response VO's class.
 */
public class GetApi {

	// URL 서비스명 리스트
	public enum SvcName {
		LBL("locationBasedList"), // 위치기반 관광 정보 조회
		SKW("searchKeyword"), // 키워드 검색 조회
		DTL("detailIntro"), // 추가 정보 조회
		DTC("detailCommon"), // 공통 정보 조회
		IMG("detailImage"), // 이미지 정보 조회
		ABL("areaBasedList"), // 지역기반 관광 정보 조회
		SFV("searchFestival"); // 행사 정보 조회

		private String url;

		SvcName(String url) {
			this.url = url;
		}

		public String returnUrl() {
			return url;
		}
		/**
		 * Derives the class name from the service path, e.g. "locationBasedList" gives
		 * "apiTest.vo.LocationBasedListRequest". If that fails, the stack trace is printed and a
		 * plain Object is returned.
		 */
		public Object requestObj() {
			Object obj = new Object();
			String className = "apiTest.vo.";
			className += url.substring(0, 1).toUpperCase() + url.substring(1);
			try {
				obj = Class.forName(className + "Request").newInstance();//Request 파라매터 변수에 맞는 클래스를 객체화 시킨다.
			} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
				e.printStackTrace();
			}
			return obj;
		}

		/**
		 * Same naming rule with a "Response" suffix, e.g. "searchKeyword" gives
		 * "apiTest.vo.SearchKeywordResponse".
		 */
		public Object responseObj() {
			Object obj = new Object();
			String className = "apiTest.vo.";
			className += url.substring(0, 1).toUpperCase() + url.substring(1);
			try {
				obj = Class.forName(className + "Response").newInstance();//Response 파라매터 변수에 맞는 클래스를 객체화 시킨다.
			} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
				e.printStackTrace();
			}
			return obj;
		}
	}

	//call Vo
	public static <T> List<T> playApi(RequestCommon requestParam, ResponseCommon responseParam, SvcName serviceName) {
		// request와 response 파라메터 값을 받아 api를 요청하는데 사용
		List<T> list = null;
		try {
			// The system property "tourapi.url" replaces the default base path. The result is null
			// on IOException or a non-"0000" resultCode, and an empty list when there are no
			// items.
			list = (List<T>) getApiInfoToVo(
					getData(requestParam, System.getProperty("tourapi.url", "http://api.visitkorea.or.kr/openapi/service/rest/KorService/") + serviceName.returnUrl()),responseParam);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/*request 객체의 get 메소드 값으로 URL 파라매터를 구성해 json 형태의 응답을 받아
	 * 문자열로 반환한다.*/
	private static <T> String getData(T t, String requestUrl) throws IOException {
		
		// URL 변수
		StringBuilder urlBuilder = new StringBuilder(requestUrl);

		// 타입 형식
		urlBuilder.append(new StringBuilder("?")
				.append(URLEncoder.encode("_type", "UTF-8")).append("=")
				.append(URLEncoder.encode("json", "UTF-8")).toString());
		//reflection사용 :dto or vo(String 변환타입) = > getMethod 실행 : code, key..매개변수 => value
		urlBuilder = ReflectionImpl.invokeGetMethod(t, urlBuilder);
		System.out.println(urlBuilder);
		// URL 객체 생성 및 URL 연결
		URL url = new URL(urlBuilder.toString());
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setRequestProperty("Content-type", "application/json"); // 받는 데이터 유형

		// 응답 코드 확인
		BufferedReader rd;
		// Status codes 200 through 300 inclusive read the normal stream. Every other code reads
		// the error stream, so its body still reaches the resultCode check.
		if (conn.getResponseCode() >= 200 && conn.getResponseCode() <= 300) {
			rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		} else {
			rd = new BufferedReader(new InputStreamReader(conn.getErrorStream(), "UTF-8"));
		}

		// 응답 출력
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = rd.readLine()) != null) {
			sb.append(line);
		}
		rd.close();
		conn.disconnect();
		return sb.toString();
	}

	//api 응답 json 문자열을 map 리스트로 바꿔서(parser) 반환
	@SuppressWarnings("null")
	private static List<Map<String,String>> getApiInfo(String data) {
		String body;
		// The check is "> 0" because the marker always follows an opening brace, so index 0 cannot
		// match. Everything after the first "body": key is parsed.
		if (data.indexOf("\"resultCode\":\"0000\"") > 0) {
			String[] tempStr = data.split("\"body\":");
			body = tempStr[1];
		} else {
			return null; // resultCode가 0000이 아니면(요청 실패) IOException 때처럼 null을 반환
		}
		JSONObject jObject = new JSONObject(body);
		JSONObject itemsObject = jObject.optJSONObject("items");
		if (itemsObject == null) {
			return new ArrayList<>(); // 검색 결과가 없으면 items가 ""로 오므로 빈 리스트를 반환
		}
		String removeItem = itemsObject.toString().replaceAll("\\{\"item\":", "");
		
		List<Map<String,String>> mapList = JsonWork.object_parser(removeItem.substring(0, removeItem.length() - 1));
		
		return mapList;
	}

	//Vo객체로 반환
	private static <T> List<T> getApiInfoToVo(String data, T t) {
		System.out.println(data);
		String body;
		if (data.indexOf("\"resultCode\":\"0000\"") > 0) {
			String[] tempStr = data.split("\"body\":");
			body = tempStr[1];
		} else {
			return null; // resultCode가 0000이 아니면(요청 실패) IOException 때처럼 null을 반환
		}
		JSONObject jObject = new JSONObject(body);
		JSONObject itemsObject = jObject.optJSONObject("items");
		if (itemsObject == null) {
			return new ArrayList<>(); // 검색 결과가 없으면 items가 ""로 오므로 빈 리스트를 반환
		}
		// Removes every {"item": prefix and the last character, leaving only the item value. For
		// example, {"item":[{"a":"1"},{"a":"2"}]} becomes [{"a":"1"},{"a":"2"}].
		String removeItem = itemsObject.toString().replaceAll("\\{\"item\":", "");
		List<Map<String, String>> map = JsonWork.object_parser(removeItem.substring(0, removeItem.length() - 1));
		// Each parsed map produces a new instance of t's class. t itself is only used for its
		// type.
		List<T> list = ReflectionImpl.invokeSetMethod(t, map);
		return list;
	}
	
}
