/*
 * Checks that JsonWork.object_parser turns item JSON into a list of string maps, from an array of
 * objects or a single object, keeping unquoted numbers as text (1 becomes "1") and colons inside
 * values such as URLs and times.
 */
package apiTest.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class JsonWorkTest {

	@Test
	void objectParserReadsListsObjectsAndValuesWithColons() {
		// 여러 객체의 리스트, 따옴표 없는 숫자 값, : 가 든 URL
		assertEquals(List.of(Map.of("contentid", "1", "originimgurl", "http://a.kr/1.jpg"), Map.of("contentid", "2", "originimgurl", "http://a.kr/2.jpg")),
				JsonWork.object_parser("[{\"contentid\":1,\"originimgurl\":\"http://a.kr/1.jpg\"},{\"contentid\":\"2\",\"originimgurl\":\"http://a.kr/2.jpg\"}]"));
		// 한 객체, : 가 든 시간
		assertEquals(List.of(Map.of("contentid", "1", "usetime", "09:00~18:00")),
				JsonWork.object_parser("{\"contentid\":\"1\",\"usetime\":\"09:00~18:00\"}"));
		// 한 쌍뿐인 객체
		assertEquals(List.of(Map.of("contentid", "1")), JsonWork.object_parser("{\"contentid\":\"1\"}"));
	}

	@Test
	void objectParserOlderReadsAList() {
		// object_parser_older is checked only on an array with quoted values.
		assertEquals(List.of(Map.of("contentid", "1", "title", "a"), Map.of("contentid", "2", "title", "b")),
				JsonWork.object_parser_older("[{\"contentid\":\"1\",\"title\":\"a\"},{\"contentid\":\"2\",\"title\":\"b\"}]"));
	}
}
