// 스탠드인(stand-in): 한국관광공사 TourAPI 3.0 KorService 서버의 작은 대체 서버. 실제 서버가 아니다.
// 이 기계에서는 실제 서버에 닿을 수 없어 GetApi를 돌려 보려고 쓴다. JDK만 쓰며 옆의 tourapi-data.txt를 읽어
// 요청 파라매터로 거르고 나눠서 ../shared/tourapi.md의 모양으로 json 응답을 만든다.
// 실행 (프로젝트 루트에서): java stubs/TourApiStub.java [port]  -> http://127.0.0.1:port/openapi/service/rest/KorService/
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class TourApiStub {
	static final String PATH = "/openapi/service/rest/KorService/";
	static final String COMMON = "contentid,contenttypeid,title,addr1,addr2,zipcode,areacode,sigungucode,cat1,cat2,cat3,mapx,mapy,mlevel,tel,";
	static final String LIST = COMMON + "firstimage,firstimage2,readcount,createdtime,modifiedtime";
	// 서비스명 -> {필수 파라매터, 응답 item의 key}
	static final Map<String, String[]> SERVICES = Map.of(
			"areaBasedList", new String[] { "", LIST },
			"locationBasedList", new String[] { "mapX,mapY,radius", LIST + ",dist" },
			"searchKeyword", new String[] { "keyword", LIST },
			"searchFestival", new String[] { "eventStartDate", LIST + ",eventstartdate,eventenddate" },
			"detailCommon", new String[] { "contentId", COMMON + "telname,homepage,firstimage,firstimage2,overview,createdtime,modifiedtime" },
			"detailIntro", new String[] { "contentId,contentTypeId", "contentid,contenttypeid,infocenter,opendate,restdate,usetime,useseason,parking,chkbabycarriage,chkpet,chkcreditcard,expguide" },
			"detailImage", new String[] { "contentId", "contentid,imgname,originimgurl,smallimageurl,serialnum" });
	static final List<Map<String, String>> DATA = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Path.of("stubs", "tourapi-data.txt"))) {
			if (line.startsWith("#") || line.isBlank()) continue;
			Map<String, String> item = new HashMap<>();
			for (String pair : line.split("\t")) {
				item.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
			DATA.add(item);
		}
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, exchange -> {
			String[] service = SERVICES.get(exchange.getRequestURI().getPath().substring(PATH.length()));
			byte[] out = service == null ? new byte[0] : answer(service, query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(service == null ? 404 : 200, out.length == 0 ? -1 : out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		System.out.println("TourAPI stand-in: http://127.0.0.1:" + port + PATH);
	}

	static Map<String, String> query(String rawQuery) {
		Map<String, String> q = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && !kv[1].isEmpty()) q.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		return q;
	}

	static String answer(String[] service, Map<String, String> q) {
		for (String required : ("serviceKey,MobileOS,MobileApp," + service[0]).split(",")) {
			if (!q.containsKey(required)) return "{\"response\":{\"header\":{\"resultCode\":\"10\",\"resultMsg\":\"INVALID_REQUEST_PARAMETER_ERROR\"}}}";
		}
		String keys = service[1];
		Stream<Map<String, String>> items = DATA.stream().filter(i -> i.containsKey(keys.contains("imgname") ? "imgname" : "title"));
		for (String p : List.of("areaCode", "sigunguCode", "contentTypeId", "cat1", "cat2", "cat3", "contentId")) {
			if (q.containsKey(p)) items = items.filter(i -> q.get(p).equals(i.get(p.toLowerCase())));
		}
		if (q.containsKey("keyword")) items = items.filter(i -> i.get("title").contains(q.get("keyword")));
		if (q.containsKey("eventStartDate")) { // 기간이 [eventStartDate, eventEndDate]에 걸치는 행사
			items = items.filter(i -> i.containsKey("eventenddate") && i.get("eventenddate").compareTo(q.get("eventStartDate")) >= 0
					&& i.get("eventstartdate").compareTo(q.getOrDefault("eventEndDate", "99999999")) <= 0);
		}
		if (q.containsKey("mapX")) { // 반경 안의 것만, 가까운 순
			items = items.map(i -> {
				Map<String, String> near = new HashMap<>(i);
				near.put("dist", String.valueOf(Math.round(distance(q, i))));
				return near;
			}).filter(i -> Double.parseDouble(i.get("dist")) <= Double.parseDouble(q.get("radius")))
					.sorted(Comparator.comparingDouble(i -> Double.parseDouble(i.get("dist"))));
		}
		List<Map<String, String>> all = items.collect(Collectors.toList());
		int rows = Integer.parseInt(q.getOrDefault("numOfRows", "10")), page = Integer.parseInt(q.getOrDefault("pageNo", "1"));
		List<Map<String, String>> shown = all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows));
		String item = shown.stream().map(i -> Arrays.stream(keys.split(",")).filter(i::containsKey)
				.map(k -> quote(k) + ":" + quote(i.get(k))).collect(Collectors.joining(",", "{", "}"))).collect(Collectors.joining(","));
		// item이 하나면 객체, 없으면 "items":""
		item = shown.isEmpty() ? "\"\"" : "{\"item\":" + (shown.size() == 1 ? item : "[" + item + "]") + "}";
		return "{\"response\":{\"header\":{\"resultCode\":\"0000\",\"resultMsg\":\"OK\"},\"body\":{\"items\":" + item
				+ ",\"numOfRows\":" + rows + ",\"pageNo\":" + page + ",\"totalCount\":" + all.size() + "}}}";
	}

	// mapX/mapY(경도/위도)에서 item까지의 거리(m), 구면 코사인 법칙
	static double distance(Map<String, String> q, Map<String, String> i) {
		double lat1 = Math.toRadians(Double.parseDouble(q.get("mapY"))), lat2 = Math.toRadians(Double.parseDouble(i.get("mapy")));
		double dLon = Math.toRadians(Double.parseDouble(i.get("mapx")) - Double.parseDouble(q.get("mapX")));
		return 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
