package apiTest.test;

import apiTest.test.GetApi.SvcName;
import apiTest.vo.RequestCommon;
import apiTest.vo.ResponseCommon;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//사용 예 : 서비스명(SvcName)과 key=value 요청 파라매터로 api를 호출해 받은 vo를 출력한다
//mvn -q compile exec:java -Dexec.args="ABL serviceKey=키 MobileOS=ETC MobileApp=apiTest areaCode=1"
public class ApiExample {
	public static void main(String[] args) {
		// args[0] must be an exact SvcName constant name. Any other text makes valueOf throw
		// IllegalArgumentException, and no arguments at all throws ArrayIndexOutOfBoundsException.
		SvcName serviceName = SvcName.valueOf(args[0]);
		Map<String, String> param = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			// Limit 2 keeps any later '=' in the value, so "a=b=c" gives key a and value b=c. An
			// argument without '=' throws at keyValue[1].
			String[] keyValue = args[i].split("=", 2);
			param.put(keyValue[0], URLEncoder.encode(keyValue[1], StandardCharsets.UTF_8));//GetApi는 값을 그대로 붙이므로 인코딩해 둔다
		}
		//요청 vo를 서비스의 요청 클래스로 채운다
		RequestCommon request = (RequestCommon) ReflectionImpl.invokeSetMethod(serviceName.requestObj(), List.of(param)).get(0);
		List<Object> list = GetApi.playApi(request, (ResponseCommon) serviceName.responseObj(), serviceName);
		if (list == null) {//요청 실패(resultCode가 0000이 아니거나 연결 오류)
			throw new IllegalStateException("api 요청 실패: 위에 출력된 응답을 확인하세요");
		}
		for (Object vo : list) {
			System.out.println(vo);
		}
	}
}
